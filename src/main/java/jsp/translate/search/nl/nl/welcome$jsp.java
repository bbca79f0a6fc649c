/*
 * Renders a static HTML welcome page for the search view in one locale. _jspService guards a
 * one-time init, gets a page context whose writer buffers 8192 characters, and then emits fixed
 * markup pieces in sequence. The request's context path is the only dynamic value, and it prefixes
 * the user guide link. On any throwable, buffered output is cleared and the page context handles
 * the error, while the finally block always attempts to release the context.
 */
package jsp.translate.search.nl.nl;

import com.ibm.osg.webapp.jsp.BaseHttpJspPage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class welcome$jsp extends BaseHttpJspPage {

    /**
     * Shared by all instances because it is static; after the first request sets it, the lock
     * below is never entered.
     */
    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws JspException {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        JspFactory factory = null;
        PageContext context = null;
        JspWriter writer = null;
        try {
            // The second check inside the lock stops a request that was blocked behind the first
            // from calling _jspx_init again.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            factory = JspFactory.getDefaultFactory();
            // Must come before getPageContext, because the writer is created there and the UTF-8
            // charset only takes effect if set before that.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments give an empty error page URL, require a session, set an 8192-character
            // buffer and enable auto-flush.
            context = factory.getPageContext(this, request, response, "", true, 8192, true);
            context.getServletContext();
            context.getServletConfig();
            context.getSession();
            writer = context.getOut();

            // For an application deployed at "/app" the link below renders as
            // "/app/help/userGuide.jsp"; at the root context the path is "" and the link is
            // "/help/userGuide.jsp".
            String contextPath = request.getContextPath();

            writer.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<!-- ## G11N GA UI -->\r\n<HTML>\r\n<HEAD>\r\n");
            writer.write("\r\n");
            writer.write("\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\r\n<link href=\"../common/theme/Master.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n<link href=\"theme/Search.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n");
            writer.write("\r\n<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n</HEAD>\r\n<BODY>\r\n<P>Zoeken met de Support Assistant</P>\r\n<FONT size=\"-1\">U start een zoekbewerking door in het vak met de zoekopties de\r\ngewenste zoekcriteria op te geven.<BR><BR>\r\nU kunt de zoeklocaties opgeven en desgewenst specifieke categorie\u00EBn en\r\nproducten selecteren om gerichter te zoeken.\r\n<P>Raadpleeg de\r\n<A href=\"");
            writer.print(contextPath);
            writer.write("/help/userGuide.jsp\" target=\"_top\">Gebruikershandleiding</A>\r\nvoor meer details over hoe u een zoekbewerking opstelt. </P>\r\n</FONT>\r\n</BODY>\r\n</HTML>\r\n");
        } catch (Throwable t) {
            // An unbuffered writer reports size zero and has nothing to clear; otherwise the
            // partial page still in the buffer is thrown away.
            if (writer != null && writer.getBufferSize() != 0) {
                writer.clearBuffer();
            }
            if (context != null) {
                context.handlePageException(t);
            }
        } finally {
            if (factory != null) {
                // Executed after both normal completion and errors, so each request's context goes
                // back to the factory.
                factory.releasePageContext(context);
            }
        }
    }
}
