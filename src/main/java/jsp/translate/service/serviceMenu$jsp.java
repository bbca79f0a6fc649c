/*
 * Renders the service menu as UTF-8 HTML: a title, an introduction link and an ordered list of
 * three entries, each label taken from the "serviceResources" bundle through Struts MessageTag.
 * The introduction, collector and FTP links open in the frame named "rtframe". The ESR entry gets
 * both of its hrefs from the "serviceConfigParams" bundle and opens them in a new window. Every
 * tag follows the same start, body, end and release cycle, and any throwable goes to the page
 * context's error handling with serviceError.jsp as the error page.
 */
package jsp.translate.service;

import com.ibm.osg.webapp.jsp.BaseHttpJspPage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.bean.MessageTag;

/**
 * Servlet page class whose per-request entry point is _jspService; apart from the static init
 * flag, all state is local to each request.
 */
public class serviceMenu$jsp extends BaseHttpJspPage {
  /**
   * Static, so the flag is shared by every instance of this class and guards a single run of the
   * init hook.
   */
  static private boolean _jspx_inited = false;

  /**
   * Init hook called once from the guarded block in _jspService; it does nothing, so only the flag
   * changes.
   */
  final public void _jspx_init() throws JspException {
  }

  /**
   * Writes the menu in document order into the buffered page writer; SKIP_PAGE from any tag
   * returns early, and any Throwable is passed to handlePageException.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException{

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;


    try {
      // Double check: the outer test avoids the lock once init has run, and the inner test stops a
      // waiting thread from running init again.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=UTF-8");
      // The error page has no directory prefix, so it resolves beside this page; a session is
      // required, and the 8192-byte buffer autoflushes when full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"serviceError.jsp", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      // The return value is not used; with needsSession true, getPageContext has already bound a
      // session to the page context.
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n" +
      "<HTML>\r\n" +
      "<HEAD>\r\n");
      out.write(
      	"\r\n");
      out.write(
      	"\r\n");
      out.write(
      	"\r\n");
      // The stylesheet path is relative, so it resolves against this page's directory rather than
      // the context root.
      out.write(
      	"\r\n\r\n<link href=\"theme/Master.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n" +
      "\r\n");
      out.write("<TITLE>");
      // Each MessageTag writes the text for its key from the named bundle; the parent is null
      // because no tag here is nested in another.
      MessageTag _jspx_th_bean_message_0 = new MessageTag();
      _jspx_th_bean_message_0.setPageContext(pageContext);
      _jspx_th_bean_message_0.setParent(null);
      _jspx_th_bean_message_0.setBundle("serviceResources");
      _jspx_th_bean_message_0.setKey("service.menu.title");
      try {
        int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
        // MessageTag is driven as a plain Tag, so EVAL_BODY_TAG is rejected; other non-SKIP_BODY
        // results repeat doAfterBody until it stops.
        if (_jspx_eval_bean_message_0 == BodyTag.EVAL_BODY_TAG)
          throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jspx_eval_bean_message_0 != Tag.SKIP_BODY) {
          while (_jspx_th_bean_message_0.doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        }
        // SKIP_PAGE stops the page immediately; the finally blocks still release the tag and the
        // page context.
        if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        // Released in finally so cleanup happens even when a tag method throws.
        _jspx_th_bean_message_0.release();
      }
      out.write("</TITLE>\r\n" +
      "</HEAD>\r\n" +
      "<BODY class=\"simpleText\">\r\n" +
      "\r\n" +
      "<a href=\"serviceIntro.jsp\" target=\"rtframe\">");
      MessageTag _jspx_th_bean_message_1 = new MessageTag();
      _jspx_th_bean_message_1.setPageContext(pageContext);
      _jspx_th_bean_message_1.setParent(null);
      _jspx_th_bean_message_1.setBundle("serviceResources");
      _jspx_th_bean_message_1.setKey("service.menu.introductionLabel");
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
      out.write("</a>\r\n" +
      "<p/>\r\n" +
      "<ol>\r\n" +
      "\t<li><A href=\"collector/collector.jsp\" target=\"rtframe\">\r\n" +
      "\t\t\t");
      MessageTag _jspx_th_bean_message_2 = new MessageTag();
      _jspx_th_bean_message_2.setPageContext(pageContext);
      _jspx_th_bean_message_2.setParent(null);
      _jspx_th_bean_message_2.setBundle("serviceResources");
      _jspx_th_bean_message_2.setKey("servicemenu.collector");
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
      out.write("</A></li>\r\n" +
      "\t<li><A href=\"");
      // Here the message lookup fills an attribute value: the href text is the value of
      // serviceMenu.ESRLink in serviceConfigParams, so changing the link means editing that
      // bundle, not this page.
      MessageTag _jspx_th_bean_message_3 = new MessageTag();
      _jspx_th_bean_message_3.setPageContext(pageContext);
      _jspx_th_bean_message_3.setParent(null);
      _jspx_th_bean_message_3.setBundle("serviceConfigParams");
      _jspx_th_bean_message_3.setKey("serviceMenu.ESRLink");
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
      // The ESR target opens in a new window instead of rtframe.
      out.write("\" target=\"_blank\">\r\n" +
      "\t\t\t");
      MessageTag _jspx_th_bean_message_4 = new MessageTag();
      _jspx_th_bean_message_4.setPageContext(pageContext);
      _jspx_th_bean_message_4.setParent(null);
      _jspx_th_bean_message_4.setBundle("serviceResources");
      _jspx_th_bean_message_4.setKey("servicemenu.esr");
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
      out.write("    </A>\r\n" +
      "\t\t\t<A href=\"");
      // A second anchor in the same list item wraps a help icon, and its href comes from
      // serviceMenu.ESRImageLink in the same configuration bundle.
      MessageTag _jspx_th_bean_message_5 = new MessageTag();
      _jspx_th_bean_message_5.setPageContext(pageContext);
      _jspx_th_bean_message_5.setParent(null);
      _jspx_th_bean_message_5.setBundle("serviceConfigParams");
      _jspx_th_bean_message_5.setKey("serviceMenu.ESRImageLink");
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
      out.write("\" target=\"_blank\">\r\n" +
      "\t\t\t <img src=\"images/icon-help-contextual-light.gif\"\r\n" +
      "\t\t\t\talt=\"");
      // The icon's alt text comes from servicemenu.esrhelp and is written between the quote opened
      // by the previous write and the one closed by the next.
      MessageTag _jspx_th_bean_message_6 = new MessageTag();
      _jspx_th_bean_message_6.setPageContext(pageContext);
      _jspx_th_bean_message_6.setParent(null);
      _jspx_th_bean_message_6.setBundle("serviceResources");
      _jspx_th_bean_message_6.setKey("servicemenu.esrhelp");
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
      // These two writes close the img element and then the help anchor and its list item, in that
      // order.
      out.write("\" border=\"0\" />");
      out.write("</A></li>\r\n" +
      "\t<li style=\"padding-top: 5px\"><A href=\"ftp/ftp.jsp\" target=\"rtframe\">\r\n" +
      "\t\t\t");
      // FTP entry, relative to this page and loaded into rtframe like the collector entry.
      MessageTag _jspx_th_bean_message_7 = new MessageTag();
      _jspx_th_bean_message_7.setPageContext(pageContext);
      _jspx_th_bean_message_7.setParent(null);
      _jspx_th_bean_message_7.setBundle("serviceResources");
      _jspx_th_bean_message_7.setKey("servicemenu.ftp");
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
      out.write("</A></li>\r\n" +
      "</ol>\r\n" +
      "\r\n" +
      "</BODY>\r\n" +
      "</HTML>");
    } catch (Throwable t) {
      // Discards any buffered partial menu so error output is not mixed with it; this is skipped
      // for an unbuffered writer.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Forwards to serviceError.jsp through the page context; a failure before the page context
      // exists is not forwarded here.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on every exit, including SKIP_PAGE returns, handing the page context back; the null
      // check covers a failure before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
