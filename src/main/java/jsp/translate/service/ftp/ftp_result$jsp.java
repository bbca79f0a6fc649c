/*
 * Renders the HTML result page of an FTP step and picks one of two bodies by whether the session
 * holds an "FTPstatus" string. _jspService does all the work in one pass per request: it runs the
 * one-time init guard, gets a PageContext from the default JspFactory, and writes static markup.
 * Each visible label is filled by running a Struts MessageTag against the "serviceResources"
 * bundle. With a status present, the status is printed as a single list item followed by the
 * goToIntro message. Without one, an error image, hint messages and the "collector_logDir" session
 * value are printed instead. Throwables go to the page context, whose error page is
 * ../serviceError.jsp, and the context is handed back in the finally block.
 */
package jsp.translate.service.ftp;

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
 * The container calls _jspService for each request, and the static _jspx_inited flag is the only
 * state kept between requests.
 */
public class ftp_result$jsp extends BaseHttpJspPage
{

    /**
     * Empty body, so the guard in _jspService only flips the flag; any setup added here runs once,
     * before the first response is written.
     */
    public final void _jspx_init()
        throws JspException
    {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        JspFactory factory = null;
        PageContext pc = null;
        HttpSession session = null;
        JspWriter out = null;
        try
        {
            // Double-checked guard: the unlocked read skips the lock after the first request, and
            // the second read inside the lock keeps concurrent first requests on this instance
            // from both running _jspx_init.
            if(!_jspx_inited)
                synchronized(this)
                {
                    if(!_jspx_inited)
                    {
                        _jspx_init();
                        // The flag is set only after _jspx_init returns, so an exception from init
                        // leaves it false and the next request tries again.
                        _jspx_inited = true;
                    }
                }
            factory = JspFactory.getDefaultFactory();
            // The content type is set before any writer is taken from the response, so output is
            // encoded as UTF-8, matching the META tag written below.
            response.setContentType("text/html; charset=UTF-8");
            // Arguments in order are the error page that receives uncaught throwables, true to
            // join or create a session, an 8192-byte output buffer, and true to auto-flush that
            // buffer when it fills.
            pc = factory.getPageContext(this, request, response, "../serviceError.jsp", true, 8192, true);
            pc.getServletContext();
            pc.getServletConfig();
            // Because the context was asked for a session, the getAttribute calls below rely on
            // session being set here.
            session = pc.getSession();
            out = pc.getOut();
            out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<HTML>\r\n<HEAD>\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n<LINK href=\"");
            // Prefixing the context path keeps the stylesheet URL correct under whatever path the
            // application is deployed.
            out.print(request.getContextPath());
            out.write("/service/theme/Master.css\" rel=\"stylesheet\" type=\"text/css\">\r\n<TITLE>");
            // Every message tag follows the same Tag contract. A doStartTag result of
            // EVAL_BODY_TAG is refused, because MessageTag does no body buffering. Any result
            // other than SKIP_BODY evaluates the body, repeating while doAfterBody returns
            // EVAL_BODY_AGAIN. A doEndTag result of SKIP_PAGE ends the page at once.
            MessageTag bean_5 = new MessageTag();
            bean_5.setPageContext(pc);
            bean_5.setParent(null);
            bean_5.setBundle("serviceResources");
            bean_5.setKey("ftp.result.title");
            try
            {
                // The tag looks up ftp.result.title and writes the text itself through the page
                // context's writer, not through a value returned here.
                int _jspx_eval_1 = bean_5.doStartTag();
                if(_jspx_eval_1 == BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if(_jspx_eval_1 != Tag.SKIP_BODY)
                    while(bean_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                // Returning skips the rest of the markup, but the finally blocks still release
                // this tag and the page context.
                if(bean_5.doEndTag() == Tag.SKIP_PAGE)
                    return;
            }
            finally
            {
                // release runs even when a tag method throws, so the handler is reset before the
                // exception reaches the outer catch.
                bean_5.release();
            }
            out.write("</TITLE>\r\n</HEAD> \r\n\t\t <BODY class=\"simpleText\"> \r\n\t\t\r\n\t\t ");
            MessageTag bean_6 = new MessageTag();
            bean_6.setPageContext(pc);
            bean_6.setParent(null);
            bean_6.setBundle("serviceResources");
            bean_6.setKey("ftp.result.statusLabel");
            try
            {
                int _jspx_eval_2 = bean_6.doStartTag();
                if(_jspx_eval_2 == BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if(_jspx_eval_2 != Tag.SKIP_BODY)
                    while(bean_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                if(bean_6.doEndTag() == Tag.SKIP_PAGE)
                    return;
            }
            finally
            {
                bean_6.release();
            }
            out.write("<br><br> \r\n");
            // The cast assumes any stored value is a String; another type throws
            // ClassCastException, which the outer catch hands to the error page.
            String ftpStatus = (String)session.getAttribute("FTPstatus");
            // No status in the session: show the error page with hints
            if(ftpStatus == null)
            {
                out.write("\r\n\t\t\t     <b><img src=\"");
                out.print(request.getContextPath());
                out.write("/common/images/error.gif\"/>&nbsp;");
                // Error-branch messages are emitted in this fixed order: errorLabel, errorMsg,
                // goToCollector, checkLog, the logDir label with its value, then ORgoToIntro.
                MessageTag bean_7 = new MessageTag();
                bean_7.setPageContext(pc);
                bean_7.setParent(null);
                bean_7.setBundle("serviceResources");
                bean_7.setKey("ftp.result.errorLabel");
                try
                {
                    int _jspx_eval_3 = bean_7.doStartTag();
                    if(_jspx_eval_3 == BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if(_jspx_eval_3 != Tag.SKIP_BODY)
                        while(bean_7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                    if(bean_7.doEndTag() == Tag.SKIP_PAGE)
                        return;
                }
                finally
                {
                    bean_7.release();
                }
                out.write("</b> ");
                MessageTag bean_8 = new MessageTag();
                bean_8.setPageContext(pc);
                bean_8.setParent(null);
                bean_8.setBundle("serviceResources");
                bean_8.setKey("ftp.result.errorMsg");
                try
                {
                    int _jspx_eval_4 = bean_8.doStartTag();
                    if(_jspx_eval_4 == BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if(_jspx_eval_4 != Tag.SKIP_BODY)
                        while(bean_8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                    if(bean_8.doEndTag() == Tag.SKIP_PAGE)
                        return;
                }
                finally
                {
                    bean_8.release();
                }
                out.write(" \r\n\t\t\t  <br><br>      ");
                MessageTag bean_9 = new MessageTag();
                bean_9.setPageContext(pc);
                bean_9.setParent(null);
                bean_9.setBundle("serviceResources");
                bean_9.setKey("ftp.result.goToCollector");
                try
                {
                    int _jspx_eval_5 = bean_9.doStartTag();
                    if(_jspx_eval_5 == BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if(_jspx_eval_5 != Tag.SKIP_BODY)
                        while(bean_9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                    if(bean_9.doEndTag() == Tag.SKIP_PAGE)
                        return;
                }
                finally
                {
                    bean_9.release();
                }
                out.write("\r\n\t\t\t <br><br>\t\t");
                MessageTag bean_10 = new MessageTag();
                bean_10.setPageContext(pc);
                bean_10.setParent(null);
                bean_10.setBundle("serviceResources");
                bean_10.setKey("ftp.result.checkLog");
                try
                {
                    int _jspx_eval_6 = bean_10.doStartTag();
                    if(_jspx_eval_6 == BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if(_jspx_eval_6 != Tag.SKIP_BODY)
                        while(bean_10.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                    if(bean_10.doEndTag() == Tag.SKIP_PAGE)
                        return;
                }
                finally
                {
                    bean_10.release();
                }
                out.write(" \r\n\t\t\t <ul><li><b>");
                MessageTag bean_11 = new MessageTag();
                bean_11.setPageContext(pc);
                bean_11.setParent(null);
                bean_11.setBundle("serviceResources");
                bean_11.setKey("collector.logDir");
                try
                {
                    int _jspx_eval_7 = bean_11.doStartTag();
                    if(_jspx_eval_7 == BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if(_jspx_eval_7 != Tag.SKIP_BODY)
                        while(bean_11.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                    if(bean_11.doEndTag() == Tag.SKIP_PAGE)
                        return;
                }
                finally
                {
                    bean_11.release();
                }
                out.write("&nbsp;</b> ");
                // JspWriter.print(Object) writes the text "null" when collector_logDir is unset
                // rather than throwing.
                out.print(session.getAttribute("collector_logDir"));
                out.write("</li></ul> \r\n\t\t\t <br><br> \r\n\t\t\t ");
                MessageTag bean_12 = new MessageTag();
                bean_12.setPageContext(pc);
                bean_12.setParent(null);
                bean_12.setBundle("serviceResources");
                bean_12.setKey("ftp.result.ORgoToIntro");
                try
                {
                    int _jspx_eval_8 = bean_12.doStartTag();
                    if(_jspx_eval_8 == BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if(_jspx_eval_8 != Tag.SKIP_BODY)
                        while(bean_12.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                    if(bean_12.doEndTag() == Tag.SKIP_PAGE)
                        return;
                }
                finally
                {
                    bean_12.release();
                }
                out.write("\r\n\t\t\t\r\n");
            } else
            {
                out.write("\r\n\t\t\t <ul> \r\n\t\t\t <li>");
                // Reached only when ftpStatus is non-null, so the list always holds exactly one
                // item with that text.
                out.print(ftpStatus);
                out.write(" </li> \r\n\t\t\t </ul> \r\n\t\t\r\n\t\t\t <br><br> \r\n\t\t\t ");
                MessageTag bean_13 = new MessageTag();
                bean_13.setPageContext(pc);
                bean_13.setParent(null);
                bean_13.setBundle("serviceResources");
                bean_13.setKey("ftp.result.goToIntro");
                try
                {
                    int _jspx_eval_9 = bean_13.doStartTag();
                    if(_jspx_eval_9 == BodyTag.EVAL_BODY_TAG)
                        throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                    if(_jspx_eval_9 != Tag.SKIP_BODY)
                        while(bean_13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                    if(bean_13.doEndTag() == Tag.SKIP_PAGE)
                        return;
                }
                finally
                {
                    bean_13.release();
                }
                out.write("\r\n\t\t\t\r\n\t\t\r\n");
            }
            // Both branches rejoin here to close the body and the document.
            out.write("\r\n\t\t </BODY></HTML> \r\n\t\r\n");
        }
        catch(Throwable t)
        {
            // Clearing discards unflushed partial markup so the error page starts from an empty
            // buffer; a buffer size of zero means nothing is buffered and the clear is skipped.
            if(out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // pc is null only when the failure came before getPageContext returned; otherwise the
            // context forwards to the error page it was created with.
            if(pc != null)
                pc.handlePageException(t);
        }
        finally
        {
            // Runs on every exit, including the early SKIP_PAGE returns, so the context taken from
            // the factory goes back to it.
            if(factory != null)
                factory.releasePageContext(pc);
        }
    }

    /**
     * Shared by all requests; false until the first request has completed _jspx_init.
     */
    private static boolean _jspx_inited = false;

}
