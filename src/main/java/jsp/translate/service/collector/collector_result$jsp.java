/*
 * Renders the collector result page as UTF-8 HTML. It reads an outcome flag and a log directory
 * from the session, then picks a success report or an error report. Success needs the session
 * attribute "successcoll" to equal Boolean.TRUE. In that case the page also prints
 * "collectorOutputDir" and "collectorFileName" from the session; in the error case it prints the
 * log directory only when one is set. All visible text comes from Struts MessageTag lookups in the
 * "serviceResources" bundle, and both outcomes end with the same three navigation messages.
 */
package jsp.translate.service.collector;

import com.ibm.osg.webapp.jsp.BaseHttpJspPage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.bean.MessageTag;

/**
 * Servlet page class whose per-request entry point is _jspService; its only state is the static
 * init flag below, everything else is local to each request.
 */
public class collector_result$jsp extends BaseHttpJspPage {
  /**
   * Static, so the flag is shared by every instance of this class and the init hook runs at most
   * once per loaded class.
   */
  static private boolean _jspx_inited = false;

  /**
   * Init hook invoked once from the guarded block in _jspService; its body is empty, so setting
   * the flag is the only visible effect of that block.
   */
  final public void _jspx_init() throws JspException {
  }

  /**
   * Writes the page strictly in document order into the page context's buffered writer; a tag
   * returning SKIP_PAGE ends the method early, and any Throwable is caught and handed to the page
   * context's error handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException{

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;


    try {
      // Double check: the outer test lets later requests skip the lock, and the inner test stops a
      // thread that waited on the lock from running init a second time.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type carries the charset, so it is set before the page context and its writer
      // are created, keeping the output consistent with the UTF-8 META tag written below.
      response.setContentType("text/html; charset=UTF-8");
      // Arguments: the error page relative to this page's directory, true to require a session (so
      // getSession below returns one), an 8192-byte output buffer, and autoflush so a full buffer
      // is flushed rather than overflowing.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"../serviceError.jsp", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      // The session is needed below for the outcome flag, the log directory, the output directory
      // and the file name attributes.
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("\r\n" +
      "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n" +
      "<HTML>\r\n" +
      "<HEAD>\r\n");
      out.write(
      	"\r\n");
      out.write(
      	"\r\n");
      out.write("\r\n" +
      "\r\n" +
      "<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n" +
      "<LINK href=\"");
      // The context path prefix keeps the stylesheet link absolute, so it resolves the same
      // wherever the application is deployed.
      out.print( request.getContextPath());
      out.write("/service/theme/Master.css\" rel=\"stylesheet\" type=\"text/css\">\r\n" +
      "<TITLE>");
      // Each MessageTag writes the localized text for its key from the named bundle; the parent is
      // null because the tag is not nested inside another tag.
      MessageTag _jspx_th_bean_message_0 = new MessageTag();
      _jspx_th_bean_message_0.setPageContext(pageContext);
      _jspx_th_bean_message_0.setParent(null);
      _jspx_th_bean_message_0.setBundle("serviceResources");
      _jspx_th_bean_message_0.setKey("collector.result.title");
      try {
        int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
        // MessageTag is driven as a plain Tag, so EVAL_BODY_TAG is treated as illegal; any other
        // result except SKIP_BODY runs doAfterBody until it stops asking for another pass.
        if (_jspx_eval_bean_message_0 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_0 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_0.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        // SKIP_PAGE means the rest of the page must not be written, so the method returns at once;
        // the finally blocks still release the tag and the page context.
        if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        // In finally so release runs even when doStartTag or doEndTag throws; the same pattern
        // repeats for every tag on the page.
        _jspx_th_bean_message_0.release();
      }
      out.write("</TITLE>\r\n" +
      "</HEAD>\r\n" +
      "<BODY class=\"simpleText\">\r\n" +
      "\r\n");

		// Both attributes are read once and shared by the two branches. A missing attribute yields
		// null, and a value of another type throws ClassCastException, which the outer catch hands
		// to the error page.
		Boolean successColl = (Boolean)session.getAttribute("successcoll");
			String collectorLogDir = (String)session.getAttribute("collector_logDir");
		
		// Only an explicit Boolean.TRUE counts as success; a null flag, for example when the
		// session never had "successcoll" set, or Boolean.FALSE both lead to the error branch.
		if ((successColl != null) && (successColl.equals(Boolean.TRUE))){

      out.write("\r\n" +
      "\t\t");
      MessageTag _jspx_th_bean_message_1 = new MessageTag();
      _jspx_th_bean_message_1.setPageContext(pageContext);
      _jspx_th_bean_message_1.setParent(null);
      _jspx_th_bean_message_1.setBundle("serviceResources");
      _jspx_th_bean_message_1.setKey("collector.result.completed");
      try {
        int _jspx_eval_bean_message_1 = _jspx_th_bean_message_1.doStartTag();
        if (_jspx_eval_bean_message_1 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_1 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_1.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_1.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_1.release();
      }
      out.write("<br>\r\n" +
      "\t\t");
      MessageTag _jspx_th_bean_message_2 = new MessageTag();
      _jspx_th_bean_message_2.setPageContext(pageContext);
      _jspx_th_bean_message_2.setParent(null);
      _jspx_th_bean_message_2.setBundle("serviceResources");
      _jspx_th_bean_message_2.setKey("collector.result.completedInstruction");
      try {
        int _jspx_eval_bean_message_2 = _jspx_th_bean_message_2.doStartTag();
        if (_jspx_eval_bean_message_2 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_2 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_2.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_2.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_2.release();
      }
      out.write("<br>\r\n" +
      "\t\t<ul>\r\n" +
      "\t\t<li><b>");
      MessageTag _jspx_th_bean_message_3 = new MessageTag();
      _jspx_th_bean_message_3.setPageContext(pageContext);
      _jspx_th_bean_message_3.setParent(null);
      _jspx_th_bean_message_3.setBundle("serviceResources");
      _jspx_th_bean_message_3.setKey("collector.result.dirLabel");
      try {
        int _jspx_eval_bean_message_3 = _jspx_th_bean_message_3.doStartTag();
        if (_jspx_eval_bean_message_3 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_3 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_3.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_3.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_3.release();
      }
      out.write("</b> ");
      // JspWriter.print of a null object writes the text "null", so a missing "collectorOutputDir"
      // shows as that word rather than failing.
      out.print( session.getAttribute("collectorOutputDir") );
      out.write("</li>\r\n" +
      "\t\t<li><b>");
      MessageTag _jspx_th_bean_message_4 = new MessageTag();
      _jspx_th_bean_message_4.setPageContext(pageContext);
      _jspx_th_bean_message_4.setParent(null);
      _jspx_th_bean_message_4.setBundle("serviceResources");
      _jspx_th_bean_message_4.setKey("collector.result.jarLabel");
      try {
        int _jspx_eval_bean_message_4 = _jspx_th_bean_message_4.doStartTag();
        if (_jspx_eval_bean_message_4 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_4 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_4.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_4.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_4.release();
      }
      out.write("</b> ");
      // Same null behaviour as the output directory: a missing "collectorFileName" is shown as the
      // text "null".
      out.print( session.getAttribute("collectorFileName") );
      out.write(" </li>\r\n" +
      "\t\t</ul>\r\n" +
      "\t\t<br>");
      MessageTag _jspx_th_bean_message_5 = new MessageTag();
      _jspx_th_bean_message_5.setPageContext(pageContext);
      _jspx_th_bean_message_5.setParent(null);
      _jspx_th_bean_message_5.setBundle("serviceResources");
      _jspx_th_bean_message_5.setKey("collector.result.note2");
      try {
        int _jspx_eval_bean_message_5 = _jspx_th_bean_message_5.doStartTag();
        if (_jspx_eval_bean_message_5 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_5 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_5.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_5.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_5.release();
      }
      out.write("\t\t\t\t\r\n" +
      "\t\t\t<ul>\r\n" +
      "\t\t\t<li><b>");
      MessageTag _jspx_th_bean_message_6 = new MessageTag();
      _jspx_th_bean_message_6.setPageContext(pageContext);
      _jspx_th_bean_message_6.setParent(null);
      _jspx_th_bean_message_6.setBundle("serviceResources");
      _jspx_th_bean_message_6.setKey("collector.logDir");
      try {
        int _jspx_eval_bean_message_6 = _jspx_th_bean_message_6.doStartTag();
        if (_jspx_eval_bean_message_6 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_6 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_6.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_6.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_6.release();
      }
      out.write("</b>&nbsp; ");
      // In this branch the log directory line is written unconditionally, so a null value appears
      // as the text "null".
      out.print( collectorLogDir );
      out.write("</li>\r\n" +
      "\t\t\t</ul>\r\n");

		}else {

      // Error branch: the error icon path is also prefixed with the context path, and the generic
      // error message follows it on the same line.
      out.write("\r\n" +
      "\t\t<img src=\"");
      out.print( request.getContextPath());
      out.write("/common/images/error.gif\"/>&nbsp;");
      MessageTag _jspx_th_bean_message_7 = new MessageTag();
      _jspx_th_bean_message_7.setPageContext(pageContext);
      _jspx_th_bean_message_7.setParent(null);
      _jspx_th_bean_message_7.setBundle("serviceResources");
      _jspx_th_bean_message_7.setKey("collector.result.error");
      try {
        int _jspx_eval_bean_message_7 = _jspx_th_bean_message_7.doStartTag();
        if (_jspx_eval_bean_message_7 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_7 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_7.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_7.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_7.release();
      }
      out.write("<br>\r\n" +
      "\t\t\r\n");
 // The log hint and its directory list appear only when the session holds a log directory; with
 // null, the error branch shows just the icon and the error message.
 if (collectorLogDir != null) {
      out.write("\t\t\r\n" +
      "\t\t\t");
      MessageTag _jspx_th_bean_message_8 = new MessageTag();
      _jspx_th_bean_message_8.setPageContext(pageContext);
      _jspx_th_bean_message_8.setParent(null);
      _jspx_th_bean_message_8.setBundle("serviceResources");
      _jspx_th_bean_message_8.setKey("collector.error.logFile");
      try {
        int _jspx_eval_bean_message_8 = _jspx_th_bean_message_8.doStartTag();
        if (_jspx_eval_bean_message_8 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_8 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_8.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_8.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_8.release();
      }
      out.write("<br>\r\n" +
      "\t\t\t<ul>\r\n" +
      "\t\t\t<li>");
      MessageTag _jspx_th_bean_message_9 = new MessageTag();
      _jspx_th_bean_message_9.setPageContext(pageContext);
      _jspx_th_bean_message_9.setParent(null);
      _jspx_th_bean_message_9.setBundle("serviceResources");
      _jspx_th_bean_message_9.setKey("collector.logDir");
      try {
        int _jspx_eval_bean_message_9 = _jspx_th_bean_message_9.doStartTag();
        if (_jspx_eval_bean_message_9 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_9 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_9.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_9.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_9.release();
      }
      out.write("&nbsp; ");
      out.print( collectorLogDir );
      out.write("</li>\r\n" +
      "\t\t\t</ul>\r\n");
 } 
    }
      // The footer is shared by both branches and runs after either one: three navigation messages
      // separated by line breaks, then the closing tags.
      out.write("\r\n" +
      "\r\n" +
      "\t\r\n" +
      "<br><br>\r\n");
      MessageTag _jspx_th_bean_message_10 = new MessageTag();
      _jspx_th_bean_message_10.setPageContext(pageContext);
      _jspx_th_bean_message_10.setParent(null);
      _jspx_th_bean_message_10.setBundle("serviceResources");
      _jspx_th_bean_message_10.setKey("collector.result.goToIntro");
      try {
        int _jspx_eval_bean_message_10 = _jspx_th_bean_message_10.doStartTag();
        if (_jspx_eval_bean_message_10 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_10 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_10.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_10.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_10.release();
      }
      out.write("\r\n" +
      "<br>\r\n");
      MessageTag _jspx_th_bean_message_11 = new MessageTag();
      _jspx_th_bean_message_11.setPageContext(pageContext);
      _jspx_th_bean_message_11.setParent(null);
      _jspx_th_bean_message_11.setBundle("serviceResources");
      _jspx_th_bean_message_11.setKey("collector.result.goToESR");
      try {
        int _jspx_eval_bean_message_11 = _jspx_th_bean_message_11.doStartTag();
        if (_jspx_eval_bean_message_11 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_11 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_11.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_11.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_11.release();
      }
      out.write("\r\n" +
      "<br>\r\n");
      MessageTag _jspx_th_bean_message_12 = new MessageTag();
      _jspx_th_bean_message_12.setPageContext(pageContext);
      _jspx_th_bean_message_12.setParent(null);
      _jspx_th_bean_message_12.setBundle("serviceResources");
      _jspx_th_bean_message_12.setKey("collector.result.goToFTP");
      try {
        int _jspx_eval_bean_message_12 = _jspx_th_bean_message_12.doStartTag();
        if (_jspx_eval_bean_message_12 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_12 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_12.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        if (_jspx_th_bean_message_12.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_bean_message_12.release();
      }
      out.write("\r\n" +
      "\t\t\t");
      out.write("\r\n" +
      "</BODY></HTML>\r\n" +
      "\t\t\t\r\n");
    } catch (Throwable t) {
      // Discards the partial HTML still in the buffer so the error output is not mixed with a
      // half-written page; the size check skips the clear when the writer is unbuffered.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // The throwable goes to the error page passed to getPageContext; this step needs a page
      // context, so a failure before one exists is not forwarded here.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on every exit, including the early SKIP_PAGE returns, giving the page context back to
      // the factory; the null check covers a failure before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
