/*
 * Emits a constant HTML welcome page for the search view in a single locale. _jspService performs
 * a guarded one-time init, creates a page context with a buffered writer and writes the markup
 * piece by piece. Only the request's context path varies, and it is inserted into the user guide
 * link. A throwable clears what is buffered and is passed to the page context, and the factory
 * always gets the context back in the finally block.
 */
package jsp.translate.search.nl.pl;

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
     * Static, so its value is shared across instances; once set, requests no longer enter the
     * lock.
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
            // The repeated test under the lock keeps a thread that was blocked waiting from
            // running _jspx_init a second time.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            factory = JspFactory.getDefaultFactory();
            // Comes before getPageContext creates the writer, because a charset given after the
            // writer exists is ignored.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments are an empty error page URL, a required session, an 8192-character
            // buffer and auto-flush.
            context = factory.getPageContext(this, request, response, "", true, 8192, true);
            context.getServletContext();
            context.getServletConfig();
            context.getSession();
            writer = context.getOut();
            // Under "/app" the help link becomes "/app/help/userGuide.jsp"; at the root context
            // this is "" and the link is "/help/userGuide.jsp".
            String contextPath = request.getContextPath();
            // The output starts with U+FEFF, the byte order mark character, ahead of the doctype.
            writer.write("\ufeff<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<!-- ## G11N GA UI -->\r\n<HTML>\r\n<HEAD>\r\n");
            writer.write("\r\n");
            writer.write("\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\r\n<link href=\"../common/theme/Master.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n<link href=\"theme/Search.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n");
            writer.write("\r\n<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n</HEAD>\r\n<BODY>\r\n<P>Support Assistant - wyszukiwanie</P>\r\n<FONT size=\"-1\">Aby rozpocz\u0105\u0107 wyszukiwanie, u\u017cyj pola opcji\r\nwyszukiwania po prawej stronie do okre\u015Blenia kryteri\u00F3w wyszukiwania.<BR><BR>\r\nOkre\u015Bli\u0107 mo\u017Cna docelowe lokalizacje wyszukiwania oraz, opcjonalnie, konkretne\r\nkategorie i produkty, co pozwala zaw\u0119zi\u0107 zakres wyszukiwania.\r\n<P><A href=\"");
            writer.print(contextPath);
            writer.write("/help/userGuide.jsp\" target=\"_top\">Podr\u0119cznik u\u017Cytkownika</A> zawiera\r\nbardziej szczeg\u00F3\u0142owe informacje na temat wyszukiwania.</P>\r\n</FONT>\r\n</BODY>\r\n</HTML>\r\n");
        } catch (Throwable t) {
            // A zero buffer size means unbuffered output and nothing to clear; otherwise the
            // buffered partial page is discarded.
            if (writer != null && writer.getBufferSize() != 0) {
                writer.clearBuffer();
            }
            if (context != null) {
                context.handlePageException(t);
            }
        } finally {
            if (factory != null) {
                // This runs after both success and failure and hands the context back to the
                // factory.
                factory.releasePageContext(context);
            }
        }
    }
}
