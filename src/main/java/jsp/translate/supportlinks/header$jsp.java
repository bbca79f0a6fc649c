/*
 * Renders header markup for the support-links section: an inline style sheet, a banner table with
 * a logo, and a row of tabs. The search, service and user-guide tabs are links opened with target
 * _top, and the support-links tab is plain text in a tbwhite cell. _jspService writes the static
 * markup and inserts every localized string (title, logo alt text and the four tab labels) by
 * running a Struts MessageTag against the "supportLinksResources" bundle. A static flag guards a
 * one-time call to the empty _jspx_init. The page context comes from the default JspFactory,
 * throwables are passed to handlePageException, and the context is returned in the finally block.
 */
package jsp.translate.supportlinks;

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
 * The container calls _jspService once per request; the static _jspx_inited flag is the only state
 * shared across requests.
 */
public class header$jsp extends BaseHttpJspPage
{

    /**
     * No setup is done here, so the first-request guard only marks the page as initialized.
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
        JspWriter out = null;
        try
        {
            // The outer read avoids the lock once initialized; the inner read under the lock keeps
            // a second thread on this instance from repeating _jspx_init.
            if(!_jspx_inited)
                synchronized(this)
                {
                    if(!_jspx_inited)
                    {
                        _jspx_init();
                        // Set only after _jspx_init completes, so a throwing init is retried on
                        // the next request.
                        _jspx_inited = true;
                    }
                }
            factory = JspFactory.getDefaultFactory();
            // Set before the writer is obtained, so the header's text is encoded as UTF-8.
            response.setContentType("text/html; charset=UTF-8");
            // A session is requested, the output buffer holds 8192 bytes and auto-flushes when
            // full; the error-page argument is the empty string.
            pc = factory.getPageContext(this, request, response, "", true, 8192, true);
            pc.getServletContext();
            pc.getServletConfig();
            pc.getSession();
            out = pc.getOut();
            out.write("\r\n<html>\r\n<head>\r\n");
            out.write("\r\n");
            // The style rules are inline, so the header carries its own classes (tablink, tbdark,
            // tbwhite and others) without an external stylesheet.
            out.write("\r\n\r\n<style type=\"text/css\">\r\n<!--\r\n.tgreen {\r\n\tcolor: #ffffff;\r\n\tfont-weight: bold;\r\n\tbackground-color: #006666;\r\n}\r\n\r\n.lgreen {\r\n\tcolor: #006666;\r\n\tfont-weight: bold;\r\n\tfont-size: 14 px;\r\n}\r\n\r\n.bluetext {\r\n\tcolor: #006699;\r\n\tfont-weight: bold;\r\n\tfont-size: 12pt;\r\n}\r\n\r\n. featurebox_bluetext {\r\n\tcolor: #006699;\r\n\tfont-weight: bold;\r\n\tfont-family: verdana;\r\n\tfont-size: 10px;\r\n}\r\n\r\na.bs:link {\r\n\ttext-decoration: none;\r\n\tcolor: #006699;\r\n\tfont-family: verdana;\r\n\tfont-size: 10px;\r\n}\r\n\r\na.bs:visited {\r\n\ttext-decoration: none;\r\n\tcolor: #996699;\r\n\tfont-family: verdana;\r\n\tfont-size: 10px;\r\n}\r\n\r\na.bs:hover {\r\n\ttext-decoration: underline;\r\n\tcolor: #006699;\r\n\tfont-family: verdana;\r\n\tfont-size: 10px;\r\n}\r\na.tablink:link { text-decoration: none; color: #333333; font-family: Verdana, Arial; font-weight: normal; font-size: 11px; }\r\na.tablink:visited { text-decoration: none; color: #333333; font-family: Verdana, Arial; font-weight: normal; font-size: 11px; }\r\na.tablink:hover { text-decoration: underline; color: #333333; font-family: Verdana, Arial; font-weight: normal; font-size: 11px; }\r\n\r\n.tbdark { background: #a3aab0; }\r\n\r\n.tbwhite { background: #ffffff; white-space: nowrap;}\r\n\r\nbody,p,b,i,strong,em,dt,dd,dl,sl,caption,th,td,tr,u,blink,select,option,form,div,font,li { font-family: Arial, sans-serif; font-size: 12px; }\r\n/\r\n/\r\n-->\r\n</style>\r\n<title>");
            // The tag codes follow the Tag contract. A doStartTag result of EVAL_BODY_TAG is
            // refused for this non-body tag. Results other than SKIP_BODY loop while doAfterBody
            // returns EVAL_BODY_AGAIN. A doEndTag result of SKIP_PAGE stops the page.
            MessageTag bean_4 = new MessageTag();
            bean_4.setPageContext(pc);
            bean_4.setParent(null);
            bean_4.setBundle("supportLinksResources");
            bean_4.setKey("support.links.header.title");
            try
            {
                // The tag resolves support.links.header.title in the bundle and writes the text
                // straight into the title element.
                int _jspx_eval_1 = bean_4.doStartTag();
                if(_jspx_eval_1 == BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if(_jspx_eval_1 != Tag.SKIP_BODY)
                    while(bean_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                // On SKIP_PAGE the method returns at once, leaving the markup unfinished, while
                // the finally blocks still release the tag and the context.
                if(bean_4.doEndTag() == Tag.SKIP_PAGE)
                    return;
            }
            finally
            {
                // Releasing in finally resets the handler even when doStartTag or doEndTag throws.
                bean_4.release();
            }
            // Image and page paths here are relative (../common/images and sibling directories),
            // so they resolve against the URL at which this header is requested.
            out.write("</title>\r\n</head>\r\n<body>\r\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"\r\n\tbackground=\"../common/images/support_assistant.gif\">\r\n\t<TBODY>\r\n\t\t<tr>\r\n\t\t\t<td align=\"left\" width=\"60%\"></td>\r\n\r\n\t\t\t<td align=\"right\" width=\"40%\"><img\r\n\t\t\t\tsrc=\"../common/images/ibm_logo_brand.jpg\" \r\n\t\t\t\talt=\"");
            // This message is written between the alt attribute's quotes, so the bundle text
            // becomes the logo's alternative text.
            MessageTag bean_5 = new MessageTag();
            bean_5.setPageContext(pc);
            bean_5.setParent(null);
            bean_5.setBundle("supportLinksResources");
            bean_5.setKey("support.links.header.ibmlogo");
            try
            {
                int _jspx_eval_2 = bean_5.doStartTag();
                if(_jspx_eval_2 == BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if(_jspx_eval_2 != Tag.SKIP_BODY)
                    while(bean_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                if(bean_5.doEndTag() == Tag.SKIP_PAGE)
                    return;
            }
            finally
            {
                bean_5.release();
            }
            // target _top loads the chosen page into the top-level window rather than into any
            // frame that holds this header.
            out.write("\"></td>\r\n\t\t</tr>\r\n\t</TBODY>\r\n</table>\r\n<HR width=\"86%\" align=\"center\" size=\"1\" noshade>\r\n<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n\t<tr>\r\n\t\t<td background=\"../common/images/tbimage1.gif\" width=\"100%\">\r\n\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\">\r\n\t\t\t<tr>\r\n\t\t\t\t<td><img src=\"../common/images/c.gif\" width=\"1\" height=\"1\" alt=\"\" /></td>\r\n\t\t\t\t<td><img src=\"../common/images/tab_left_t.gif\" width=\"4\" height=\"1\" alt=\"\" /></td>\r\n\t\t\t\t<td class=\"tbdark\"><img src=\"../common/images/c.gif\" width=\"1\" height=\"1\"\r\n\t\t\t\t\talt=\"\" /></td>\r\n\t\t\t\t<td><img src=\"../common/images/tab_right_t.gif\" width=\"4\" height=\"1\" alt=\"\" /></td>\r\n\r\n\t\t\t\t<td><img src=\"../common/images/c.gif\" width=\"1\" height=\"1\" alt=\"\" /></td>\r\n\t\t\t\t<td width=\"155\"><img src=\"../common/images/c.gif\" width=\"1\" height=\"1\" alt=\"\" /></td>\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t\t\t<!-- search tab -->\r\n\t\t\t\t<td background=\"../common/images/tbimage2.gif\">&nbsp;&nbsp;&nbsp;&nbsp;<a\r\n\t\t\t\t\tclass=\"tablink\" href=\"../search/default.jsp\" target=\"_top\">");
            MessageTag bean_6 = new MessageTag();
            bean_6.setPageContext(pc);
            bean_6.setParent(null);
            bean_6.setBundle("supportLinksResources");
            bean_6.setKey("support.links.header.search");
            try
            {
                int _jspx_eval_3 = bean_6.doStartTag();
                if(_jspx_eval_3 == BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if(_jspx_eval_3 != Tag.SKIP_BODY)
                    while(bean_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                if(bean_6.doEndTag() == Tag.SKIP_PAGE)
                    return;
            }
            finally
            {
                bean_6.release();
            }
            out.write("</a>&nbsp;&nbsp;&nbsp;&nbsp;</td>\r\n\t\t\t<!-- support links tab -->\r\n\t\t\t\t<td><img alt=\"\" height=\"21\" width=\"4\" src=\"../common/images/tab_left_b.gif\" /></td>\r\n\t\t\t\t<td class=\"tbwhite\">&nbsp;&nbsp;&nbsp;&nbsp;");
            // The support-links label is written without an anchor and framed by the tab_left_b
            // and tab_right_b images, unlike the linked tabs around it.
            MessageTag bean_7 = new MessageTag();
            bean_7.setPageContext(pc);
            bean_7.setParent(null);
            bean_7.setBundle("supportLinksResources");
            bean_7.setKey("support.links.header.supportlinks");
            try
            {
                int _jspx_eval_4 = bean_7.doStartTag();
                if(_jspx_eval_4 == BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if(_jspx_eval_4 != Tag.SKIP_BODY)
                    while(bean_7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                if(bean_7.doEndTag() == Tag.SKIP_PAGE)
                    return;
            }
            finally
            {
                bean_7.release();
            }
            out.write("&nbsp;&nbsp;&nbsp;&nbsp;</td>\r\n\t\t\t\t<td><img alt=\"\" height=\"21\" width=\"4\" src=\"../common/images/tab_right_b.gif\" /></td>\r\n\t\t\t<!-- service tab -->\r\n\t\t\t\t<td background=\"../common/images/tbimage2.gif\">&nbsp;&nbsp;&nbsp;&nbsp;<a\r\n\t\t\t\t\tclass=\"tablink\" href=\"../service/serviceIndex.jsp\" target=\"_top\">");
            // The service and user-guide tabs repeat the search tab's pattern: a tbimage2 cell
            // holding a tablink anchor whose text comes from the bundle.
            MessageTag bean_8 = new MessageTag();
            bean_8.setPageContext(pc);
            bean_8.setParent(null);
            bean_8.setBundle("supportLinksResources");
            bean_8.setKey("support.links.header.service");
            try
            {
                int _jspx_eval_5 = bean_8.doStartTag();
                if(_jspx_eval_5 == BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if(_jspx_eval_5 != Tag.SKIP_BODY)
                    while(bean_8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                if(bean_8.doEndTag() == Tag.SKIP_PAGE)
                    return;
            }
            finally
            {
                bean_8.release();
            }
            out.write("</a>&nbsp;&nbsp;&nbsp;&nbsp;</td>\r\n\t\t\t<!-- user guide tab -->\r\n\t\t\t\t<td background=\"../common/images/tbimage2.gif\">&nbsp;&nbsp;&nbsp;&nbsp;<a\r\n\t\t\t\t\tclass=\"tablink\" href=\"../help/userGuide.jsp\" target=\"_top\">");
            MessageTag bean_9 = new MessageTag();
            bean_9.setPageContext(pc);
            bean_9.setParent(null);
            bean_9.setBundle("supportLinksResources");
            bean_9.setKey("support.links.header.userguide");
            try
            {
                int _jspx_eval_6 = bean_9.doStartTag();
                if(_jspx_eval_6 == BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if(_jspx_eval_6 != Tag.SKIP_BODY)
                    while(bean_9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
                if(bean_9.doEndTag() == Tag.SKIP_PAGE)
                    return;
            }
            finally
            {
                bean_9.release();
            }
            // Closing markup is written only when every tag returned without SKIP_PAGE.
            out.write("</a>&nbsp;&nbsp;&nbsp;&nbsp;</td>\r\n\t\t\t</tr>\r\n\t\t</table>\r\n\t\t</td>\r\n\t</tr>\r\n</table>\r\n\r\n</body>\r\n</html>\r\n\r\n");
        }
        catch(Throwable t)
        {
            // Discards buffered partial output so error handling starts from an empty buffer; a
            // zero buffer size means nothing is held to clear.
            if(out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // Skipped when the throwable came before the page context existed.
            if(pc != null)
                pc.handlePageException(t);
        }
        finally
        {
            // Runs on normal completion, early return and failure, handing the context back to the
            // factory that produced it.
            if(factory != null)
                factory.releasePageContext(pc);
        }
    }

    /**
     * Starts false and turns true after the first request's _jspx_init call.
     */
    private static boolean _jspx_inited = false;

}
