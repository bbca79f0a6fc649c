/*
 * Serves one fixed HTML welcome page for the search view, written in a single locale. Each request
 * goes through _jspService, which passes the one-time init guard, binds a page context with a
 * buffered writer, writes literal markup in order and inserts the request's context path into the
 * user guide link. A failure clears any buffered output and is handed to the page context. The
 * finally block gives the context back to the factory whenever a factory was obtained.
 */
package jsp.translate.search.nl.nb;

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
     * Static, so every instance shares one flag; once it is true, requests skip the synchronized
     * block entirely.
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
            // The flag is tested before and inside the lock, so a request that waited on the lock
            // does not rerun _jspx_init, and requests after the flag is set take no lock at all.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            factory = JspFactory.getDefaultFactory();
            // Set before the page context fetches its writer, because a charset set after the
            // response writer exists no longer changes the encoding.
            response.setContentType("text/html;charset=UTF-8");
            // No error page URL, a session is required, an 8192-character buffer and auto-flush
            // on.
            context = factory.getPageContext(this, request, response, "", true, 8192, true);
            context.getServletContext();
            context.getServletConfig();
            context.getSession();
            writer = context.getOut();

            // Empty when the application sits at the root context, which gives the link
            // "/help/userGuide.jsp"; under "/app" the link becomes "/app/help/userGuide.jsp".
            String contextPath = request.getContextPath();

            writer.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<!-- ## G11N GA UI -->\r\n<HTML>\r\n<HEAD>\r\n");
            writer.write("\r\n");
            writer.write("\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\r\n<link href=\"../common/theme/Master.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n<link href=\"theme/Search.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n");
            writer.write("\r\n<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n</HEAD>\r\n<BODY>\r\n<P>Support Assistant-s\u00F8k</P>\r\n<FONT size=\"-1\">Du starter et s\u00F8k ved \u00E5 bruke ruten med s\u00F8kealternativer til h\u00F8yre til \u00E5\r\noppgi s\u00F8kekriteriene.<BR><BR>\r\nDu kan angi s\u00F8kem\u00E5lene og eventuelt bestemte kategorier og produkter for \u00E5 begrense\r\ns\u00F8kets omfang.\r\n<P>Sl\u00E5 opp i <A href=\"");
            writer.print(contextPath);
            writer.write("/help/userGuide.jsp\" target=\"_top\">brukerh\u00E5ndboken</A>\r\nhvis du vil vite mer om hvordan du definerer et s\u00F8k.</P>\r\n</FONT>\r\n</BODY>\r\n</HTML>\r\n");
        } catch (Throwable t) {
            // A buffer size of zero means the writer is unbuffered and holds nothing to discard;
            // otherwise the partly written page is dropped before the exception is handled.
            if (writer != null && writer.getBufferSize() != 0) {
                writer.clearBuffer();
            }
            if (context != null) {
                context.handlePageException(t);
            }
        } finally {
            if (factory != null) {
                // Runs on success and on failure, releasing the context created for this request.
                factory.releasePageContext(context);
            }
        }
    }
}
