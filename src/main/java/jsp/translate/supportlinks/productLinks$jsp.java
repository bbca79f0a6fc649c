/*
 * Renders an HTML page that lists support links for each product in a registry held by the
 * application, with localized titles and labels. The request handler opens a page context and
 * writes the static head. It then sorts the product descriptors by name and, for each product that
 * has links data, writes a support link, an optional home page link and up to five forum links.
 * Each localized label is written by creating a Struts message tag and calling its start and end
 * methods directly. Any failure clears the unflushed output and goes to the page context's
 * exception handling, and a finally block releases the page context once the factory has been
 * obtained.
 */
package jsp.translate.supportlinks;

import com.ibm.esupport.client.conf.product.beans.LinksExtensionData;
import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;
import com.ibm.esupport.client.ui_web.fw.ApplicationManager;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Servlet class for the page. The container calls _jspService once per request, and the first
 * request runs _jspx_init through the flag below.
 */
public class productLinks$jsp extends com.ibm.osg.webapp.jsp.BaseHttpJspPage {


    /**
     * Static, so it is shared by every instance of the page class. It becomes true after
     * _jspx_init returns, so later requests skip the initialisation block.
     */
    private static boolean _jspx_inited = false;

    /**
     * The body is empty, so the one-time initialisation step in _jspService does no work beyond
     * setting the flag.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Writes the page in document order: head and title, main heading, one block per sorted
     * product, then the closing tags. If any message tag's doEndTag returns SKIP_PAGE, the method
     * returns early and the rest of the page is not written, but the finally block still releases
     * the page context.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws java.io.IOException, ServletException {

        // Declared outside the try so the finally block can release the page context through the
        // same factory. It is still null if the try fails before the factory is obtained, and the
        // finally block checks for that.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        // Null until the page context supplies a writer. The catch block checks for null before
        // clearing the buffer, because a failure can happen before any writer exists.
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            // The flag is tested outside the lock and again inside it. Once the flag is true,
            // requests skip the lock, and a request that waited on the lock does not run the
            // initialisation again.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        // Set only after _jspx_init returns. If _jspx_init throws, the flag stays
                        // false and the next request tries again.
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before any page output is written, so the UTF-8 charset is in place for the
            // whole body.
            response.setContentType("text/html; charset=UTF-8");
            // The arguments mean no error page URL (an empty string), a session is required, the
            // buffer size is 8192 and auto flush is on. Output still in that buffer can be
            // discarded by the catch block if a later step fails.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", true, 8192, true);
            // Each of these comes from the page context just created, so they all belong to this
            // request and response and share its buffered writer.
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // The static markup is written in pieces, and the message tag right after fills in the
            // TITLE text.
            out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n\r\n<HTML>\r\n\r\n<HEAD>\r\n\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            // The stylesheet path is relative to the page's own URL and points one directory up.
            out.write("\r\n\r\n<META name=\"GENERATOR\" content=\"IBM WebSphere Studio\">\r\n<META http-equiv=\"Content-Style-Type\" content=\"text/css\">\r\n<LINK href=\"../common/theme/Master.css\" rel=\"stylesheet\" type=\"text/css\">\r\n\r\n<TITLE>");
       {
            // Every message tag follows the same steps: attach the page context, set no parent,
            // name the resource bundle and message key, call doStartTag and then doEndTag. The
            // finally block releases the handler even if one of those calls throws. This tag
            // writes the page title text.
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_0 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_0.setPageContext(pageContext);
            _jspx_th_bean_message_0.setParent(null);
            _jspx_th_bean_message_0.setBundle("supportLinksResources");
            _jspx_th_bean_message_0.setKey("support.links.productlinkspage.title");
            try {
                int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
                // A message tag handler is a plain Tag, so a start result of EVAL_BODY_TAG is
                // treated as an error and thrown. The outer catch turns it into a page exception.
                if (_jspx_eval_bean_message_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                // The tag has no body, so this loop evaluates nothing. It only calls doAfterBody
                // again while that call returns EVAL_BODY_TAG.
                if (_jspx_eval_bean_message_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                // A SKIP_PAGE result ends the request here. Nothing after this tag is written, and
                // the outer finally still releases the page context.
                if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_0.release();
            }
        }
            out.write("</TITLE>\r\n\r\n</HEAD>\r\n<BODY class=\"simpleText\">\r\n<TABLE class=\"linksTable\">\r\n  <TR>\r\n   <TD>\r\n    <H2><NOBR>");
       {
            // Writes the main H2 heading text. The NOBR element keeps it on one line.
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_1 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_1.setPageContext(pageContext);
            _jspx_th_bean_message_1.setParent(null);
            _jspx_th_bean_message_1.setBundle("supportLinksResources");
            _jspx_th_bean_message_1.setKey("support.links.title");
            try {
                int _jspx_eval_bean_message_1 = _jspx_th_bean_message_1.doStartTag();
                if (_jspx_eval_bean_message_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_1.release();
            }
        }
            out.write("</NOBR></H2>\r\n    <UL>\r\n");


				
			// The manager is read from an application-scope attribute. If the attribute is absent,
			// the cast yields null and the next call throws. The catch block then clears the
			// unflushed output and hands the exception to the page context.
			ApplicationManager appmgr = (ApplicationManager) application.getAttribute( "esc.application_manager" );				
			ProductDescriptor[] registry = appmgr.getProductRegistry();
			
			// Sorts the array returned by the registry in place, ordering by product name.
			// Arrays.sort on objects is stable, so products whose names compare equal, including
			// two with null names, keep their registry order. Example: the names "beta", null,
			// "Alpha" end up as "Alpha", "beta", null. This is because String.compareTo orders by
			// character code, and uppercase letters come before lowercase ones.
			java.util.Arrays.sort(registry, 
				new java.util.Comparator() {
					// Example of the null case: if name1 is null and name2 is "Alpha", the result
					// is 1 - 0 = 1, so o1 goes after o2. If name1 is "Alpha" and name2 is null,
					// the result is 0 - 1 = -1. If both are null, the result is 0.
					public int compare(Object o1, Object o2) {
						String name1 = ((ProductDescriptor)o1).getProductName();
						String name2 = ((ProductDescriptor)o2).getProductName();
						// A product with a null name sorts after every named product.
						if(name1 == null || name2 == null)
							return (name1 == null ? 1 : 0) - (name2 == null ? 1 : 0);
						// Both names are non-null here. The comparison is case-sensitive, so
						// "Zeta" sorts before "apple".
						return name1.compareTo(name2);
					}
				}
			);

			// Products with no links data write nothing at all. Every other product writes a
			// support link item, an optional home page item and a forums section. These appear
			// under a heading with the product's name, or after a bare P tag when the name is
			// null.
			for( int i=0; i<registry.length; i++ ) {
				
				ProductDescriptor prodData = registry[i];
				String prodName = prodData.getProductName();
				String category = prodData.getProductCategory();
		
				// A null value here skips the product entirely; the name and category read above
				// are not used on that path.
				LinksExtensionData linkdat = prodData.getLinksExtensionData();

				if( linkdat != null ) {					
					String hpUrl = linkdat.getHomePageURL();
					String spUrl = linkdat.getSupportPageURL();	

					// Only a non-null home page URL is trimmed. A null one removes the home page
					// item further down and is not replaced by a default.
					if( hpUrl != null ) {
						hpUrl = hpUrl.trim();
					}

					// A missing support URL is replaced by a fixed default address, so every
					// product with links data shows a support link item.
					if( spUrl == null ) {
						spUrl = "http://www.support.example/software/support";
					} else {
						spUrl = spUrl.trim();
					}
					
					// The named and unnamed branches write the same items. They differ only in
					// their opening markup: a heading with the product name, or a bare P tag.
					if( prodName != null ) {
		

					
					
					
		
            // The product name is printed inside an H3 heading, in an A element that has no href.
            out.print(new StringBuffer("<P><H3><A>").append(prodName).append("</A></H3>").toString());
            // The LI items go inside the UL that was opened before the loop.
            out.write("\t\t\t\r\n\t\t\t<LI>");
       {
            // Writes the label for the support URL item.
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_2 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_2.setPageContext(pageContext);
            _jspx_th_bean_message_2.setParent(null);
            _jspx_th_bean_message_2.setBundle("supportLinksResources");
            _jspx_th_bean_message_2.setKey("support.links.supportURL");
            try {
                int _jspx_eval_bean_message_2 = _jspx_th_bean_message_2.doStartTag();
                if (_jspx_eval_bean_message_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_2.release();
            }
        }
            out.write("\r\n\t\t\t    <A title=\"");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_3 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_3.setPageContext(pageContext);
            _jspx_th_bean_message_3.setParent(null);
            _jspx_th_bean_message_3.setBundle("supportLinksResources");
            // Writes the shared link description into the anchor's title attribute. The same key
            // is used for the support, home page and forum links.
            _jspx_th_bean_message_3.setKey("support.link.description");
            try {
                int _jspx_eval_bean_message_3 = _jspx_th_bean_message_3.doStartTag();
                if (_jspx_eval_bean_message_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_3.release();
            }
        }
            out.write("\" href=\"");
            // The support URL, trimmed or defaulted, is both the href and the visible link text.
            // The target _blank opens it in a new window.
            out.print(spUrl);
            out.write("\" target=\"_blank\">");
            out.print(spUrl);
            out.write("</A></LI>\r\n");


					// The home page item appears only when the URL is non-null. A URL that is
					// empty after trimming still passes this test and produces a link with an
					// empty href.
					if( hpUrl != null ) {
					
            out.write("\t\t\t    \r\n\t\t\t<LI>");
       {
            // Writes the label for the home page item.
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_4 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_4.setPageContext(pageContext);
            _jspx_th_bean_message_4.setParent(null);
            _jspx_th_bean_message_4.setBundle("supportLinksResources");
            _jspx_th_bean_message_4.setKey("support.links.homepageURL");
            try {
                int _jspx_eval_bean_message_4 = _jspx_th_bean_message_4.doStartTag();
                if (_jspx_eval_bean_message_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_4.release();
            }
        }
            out.write("\r\n\t\t\t    <A title=\"");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_5 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_5.setPageContext(pageContext);
            _jspx_th_bean_message_5.setParent(null);
            _jspx_th_bean_message_5.setBundle("supportLinksResources");
            _jspx_th_bean_message_5.setKey("support.link.description");
            try {
                int _jspx_eval_bean_message_5 = _jspx_th_bean_message_5.doStartTag();
                if (_jspx_eval_bean_message_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_5.release();
            }
        }
            out.write("\" href=\"");
            out.print(hpUrl);
            out.write("\" target=\"_blank\">");
            out.print(hpUrl);
            out.write("</A></LI>\r\n");

					
					} // hpUrl != null

					// The forums label item is written once, and only when at least one forum URL
					// exists. The forum links follow it, outside that LI.
					if((linkdat.getForumURLCount()>0)) {
					
            out.write("\r\n\t\t\t\t<LI>");
       {
            // Writes the forums label text.
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_6 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_6.setPageContext(pageContext);
            _jspx_th_bean_message_6.setParent(null);
            _jspx_th_bean_message_6.setBundle("supportLinksResources");
            _jspx_th_bean_message_6.setKey("support.links.forums");
            try {
                int _jspx_eval_bean_message_6 = _jspx_th_bean_message_6.doStartTag();
                if (_jspx_eval_bean_message_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_6.release();
            }
        }
            out.write("</LI>\r\n");


					}
					
					// Shows at most the first five forum URLs, because j stops at whichever is
					// smaller: the count or 5. The count is read again on every pass instead of
					// being stored.
					for( int j=0; j<linkdat.getForumURLCount() && j<5; j++ ) {
	
						// A single forum URL is written as a plain link on its own. With two or
						// more URLs, each link is preceded by a line break and three non-breaking
						// spaces, which indents the links under the label.
						if(linkdat.getForumURLCount() == 1) {				
							// In this branch the count is 1, so j is 0 and this reads the only
							// entry.
							String furl = linkdat.getForumURL(j);

							// A null entry writes no link, but the index still advances and the
							// closing P check below still runs for it.
							if( furl !=null ) {
								furl = furl.trim();
						
            out.write("\t\t\t\t \t\t\t\t\t\r\n\t\t\t\t\t<A title=\"");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_7 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_7.setPageContext(pageContext);
            _jspx_th_bean_message_7.setParent(null);
            _jspx_th_bean_message_7.setBundle("supportLinksResources");
            _jspx_th_bean_message_7.setKey("support.link.description");
            try {
                int _jspx_eval_bean_message_7 = _jspx_th_bean_message_7.doStartTag();
                if (_jspx_eval_bean_message_7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_7.release();
            }
        }
            // The A tag is left open after the href so the optional target attribute can be added
            // before the closing bracket.
            out.write("\" href=\"");
            out.print(furl);
            out.write("\"\r\n");


						// The target _blank is added only when the trimmed URL starts with "http".
						// So both http and https addresses open in a new window, while a relative
						// path opens in the same one.
						if(furl.startsWith("http")) {
						
            out.write("\r\n        \t\t\t\ttarget=\"_blank\"\r\n");


						}
						
            out.write("                      \r\n\t\t\t\t\t>");
            out.print(furl);
            out.write("</A>\r\n");

								
							}	

							// The closing P is written after the forum at the last index. Example:
							// with 3 forums it follows j = 2. With 7 forums the loop stops at j =
							// 4 and never reaches index 6, so no closing P is written. With no
							// forums the loop does not run, so none is written either.
							if(j == linkdat.getForumURLCount() - 1) {
						
            out.print("</P>");


							}
							
						
						} else {
							// With two or more forums, this reads entry j. Only indexes 0 to 4 are
							// ever reached.
							String furl = linkdat.getForumURL(j);

							if( furl !=null ) {
								furl = furl.trim();
						
            // Each link in a multi-forum list starts on a new line with indentation, so the links
            // line up under the forums label.
            out.write("\t\t\t\t\t\t                      \r\n\t\t\t\t   \t\t<br>&nbsp;&nbsp;&nbsp;<A title=\"");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_8 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_8.setPageContext(pageContext);
            _jspx_th_bean_message_8.setParent(null);
            _jspx_th_bean_message_8.setBundle("supportLinksResources");
            _jspx_th_bean_message_8.setKey("support.link.description");
            try {
                int _jspx_eval_bean_message_8 = _jspx_th_bean_message_8.doStartTag();
                if (_jspx_eval_bean_message_8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_8.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_8.release();
            }
        }
            out.write("\" href=\"");
            out.print(furl);
            out.write("\"\r\n");

						
						// The same prefix rule applies as for a single forum: only URLs that start
						// with "http" get target _blank.
						if(furl.startsWith("http")) {
						
            out.write("\r\n            \t\t\t\ttarget=\"_blank\"\r\n");


						}
						
            out.write("                      \r\n    \t\t\t\t\t>");
            out.print(furl);
            out.write("</A>\r\n");

								
							}	

							if(j == linkdat.getForumURLCount() - 1) {
						
            out.print("</P>");


							}
						}

					} // for loop


					
		} // prodName != null.
	
	else {
        // For a product without a name, this P tag alone opens the block, and no heading is
        // written.
        out.print("<P>");
        out.write("\t\t\t\r\n\t\t\t<LI>");
       {
            // Writes the support URL label, as in the named branch.
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_9 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_9.setPageContext(pageContext);
            _jspx_th_bean_message_9.setParent(null);
            _jspx_th_bean_message_9.setBundle("supportLinksResources");
            _jspx_th_bean_message_9.setKey("support.links.supportURL");
            try {
                int _jspx_eval_bean_message_9 = _jspx_th_bean_message_9.doStartTag();
                if (_jspx_eval_bean_message_9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_9.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_9.release();
            }
        }
            out.write("\r\n\t\t\t    <A title=\"");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_10 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_10.setPageContext(pageContext);
            _jspx_th_bean_message_10.setParent(null);
            _jspx_th_bean_message_10.setBundle("supportLinksResources");
            _jspx_th_bean_message_10.setKey("support.link.description");
            try {
                int _jspx_eval_bean_message_10 = _jspx_th_bean_message_10.doStartTag();
                if (_jspx_eval_bean_message_10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_10.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_10.release();
            }
        }
            // The support URL is written in the same way as for a named product: as the href and
            // as the visible text, opening in a new window.
            out.write("\" href=\"");
            out.print(spUrl);
            out.write("\" target=\"_blank\">");
            out.print(spUrl);
            out.write("</A></LI>\r\n");


					// The home page item is shown only for a non-null URL, as in the named branch.
					if( hpUrl != null ) {
					
            out.write("\t\t\t    \r\n\t\t\t<LI>");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_11 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_11.setPageContext(pageContext);
            _jspx_th_bean_message_11.setParent(null);
            _jspx_th_bean_message_11.setBundle("supportLinksResources");
            _jspx_th_bean_message_11.setKey("support.links.homepageURL");
            try {
                int _jspx_eval_bean_message_11 = _jspx_th_bean_message_11.doStartTag();
                if (_jspx_eval_bean_message_11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_11.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_11.release();
            }
        }
            out.write("\r\n\t\t\t    <A title=\"");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_12 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_12.setPageContext(pageContext);
            _jspx_th_bean_message_12.setParent(null);
            _jspx_th_bean_message_12.setBundle("supportLinksResources");
            _jspx_th_bean_message_12.setKey("support.link.description");
            try {
                int _jspx_eval_bean_message_12 = _jspx_th_bean_message_12.doStartTag();
                if (_jspx_eval_bean_message_12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_12.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_12.release();
            }
        }
            out.write("\" href=\"");
            out.print(hpUrl);
            out.write("\" target=\"_blank\">");
            out.print(hpUrl);
            out.write("</A></LI>\r\n");

					
					} // hpUrl != null

					// The forums label is written only when there is at least one forum URL.
					if((linkdat.getForumURLCount()>0)) {
					
            out.write("\r\n\t\t\t\t<LI>");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_13 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_13.setPageContext(pageContext);
            _jspx_th_bean_message_13.setParent(null);
            _jspx_th_bean_message_13.setBundle("supportLinksResources");
            _jspx_th_bean_message_13.setKey("support.links.forums");
            try {
                int _jspx_eval_bean_message_13 = _jspx_th_bean_message_13.doStartTag();
                if (_jspx_eval_bean_message_13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_13.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_13.release();
            }
        }
            out.write("</LI>\r\n");


					}
					
					// Uses the same five-entry cap and last-index closing P check as the named
					// branch, so the same counts decide whether a closing P appears.
					for( int j=0; j<linkdat.getForumURLCount() && j<5; j++ ) {

						// A single forum gets a plain link, and several forums get indented links,
						// matching the named branch.
						if(linkdat.getForumURLCount() == 1) {	
												
							String furl = linkdat.getForumURL(j);

							if( furl !=null ) {
								furl = furl.trim();
						
            out.write("\t\t\t\t \t\t\t\t\t\r\n\t\t\t\t\t<A title=\"");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_14 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_14.setPageContext(pageContext);
            _jspx_th_bean_message_14.setParent(null);
            _jspx_th_bean_message_14.setBundle("supportLinksResources");
            _jspx_th_bean_message_14.setKey("support.link.description");
            try {
                int _jspx_eval_bean_message_14 = _jspx_th_bean_message_14.doStartTag();
                if (_jspx_eval_bean_message_14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_14.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_14.release();
            }
        }
            out.write("\" href=\"");
            out.print(furl);
            out.write("\"\r\n");


						if(furl.startsWith("http")) {
						
            out.write("\r\n           \t\t\t\ttarget=\"_blank\"\r\n");


						}
						
            out.write("                      \r\n   \t\t\t\t\t>");
            out.print(furl);
            out.write("</A>\r\n");

							
							}	

							if(j == linkdat.getForumURLCount() - 1) {
						
            out.print("</P>");


							}
							
						
						
						} else {	
							
							// Reads entry j for the multi-forum layout. A null entry is skipped
							// without writing a link.
							String furl = linkdat.getForumURL(j);

							if( furl !=null ) {
								furl = furl.trim();
						
            out.write("\t\t\t\t\t\t                      \r\n\t\t\t\t   \t\t<br>&nbsp;&nbsp;&nbsp;<A title=\"");
       {
            org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_message_15 = new org.apache.struts.taglib.bean.MessageTag();
            _jspx_th_bean_message_15.setPageContext(pageContext);
            _jspx_th_bean_message_15.setParent(null);
            _jspx_th_bean_message_15.setBundle("supportLinksResources");
            _jspx_th_bean_message_15.setKey("support.link.description");
            try {
                int _jspx_eval_bean_message_15 = _jspx_th_bean_message_15.doStartTag();
                if (_jspx_eval_bean_message_15 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
                    throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
                if (_jspx_eval_bean_message_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    } while (_jspx_th_bean_message_15.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
                }
                if (_jspx_th_bean_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_bean_message_15.release();
            }
        }
            out.write("\" href=\"");
            out.print(furl);
            out.write("\"\r\n");


						// New-window targeting again depends only on whether the trimmed URL
						// starts with "http".
						if(furl.startsWith("http")) {
						
            out.write("\r\n\t        \t\t\t\ttarget=\"_blank\"\r\n");


						}
						
            out.write("                      \r\n\t\t\t\t\t\t>");
            out.print(furl);
            out.write("</A>\r\n");

								
							}	

							if(j == linkdat.getForumURLCount() - 1) {
						
            out.print("</P>");


							}
							

						}
					} // for loop

	




		} // else : prodName == null




				}


			} // for




	
            // Closes the list, table and document after the last product. This line is reached
            // only when no message tag returned SKIP_PAGE and nothing threw.
            out.write("\r\n    </UL>\r\n   </TD>\r\n  </TR>\r\n </TABLE>\r\n</BODY>\r\n\r\n</HTML>\r\n\r\n");
        } catch( Throwable e) {
            // Discards output that is still buffered before the error is handled, so the error
            // handling does not start after a partial page. clearBuffer removes only what has not
            // yet been flushed. With auto flush on, content sent when the 8192 buffer filled stays
            // sent.
            if( out != null && out.getBufferSize() != 0 )
                out.clearBuffer();
            // Hands the throwable to the page context's error processing. Because the catch clause
            // takes Throwable, this includes unchecked exceptions and errors.
            if( pageContext != null ) pageContext.handlePageException(e);
        } finally {
            // Runs after normal completion, after an early return on SKIP_PAGE and after an
            // exception, returning the page context to the factory. It is skipped only when the
            // factory was never obtained.
            if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
        }
    }
}
