/*
 * Builds the HTML form from which a user picks products and submits their collector settings as a
 * GET to collector.do. _jspService writes the page head, then reads the application manager from
 * the servlet context to get the scratch, log and install directories and the product registry.
 * Products that have extension data are sorted by name, and each gets a checkbox, an
 * install-directory field and one field per collector parameter. Field values come first from the
 * session map "collectorSelections" (read by getText and isSelected), then from stored or default
 * values. A one-shot error message left in the session is shown above the form. Any failure while
 * building the body is rethrown with a localized text that names the step recorded in currentTag.
 */
package jsp.translate.service.collector;

import com.ibm.esupport.client.conf.product.beans.CollectorConfig;
import com.ibm.esupport.client.conf.product.beans.CollectorParameter;
import com.ibm.esupport.client.conf.product.beans.EServiceExtensionData;
import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;
import com.ibm.esupport.client.ui_web.fw.ApplicationManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Map;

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
 * Keeps no per-request state in fields: request data lives in locals of _jspService, in the
 * session or in the servlet context, and the only field is the static init flag.
 */
public class collector$jsp extends com.ibm.osg.webapp.jsp.BaseHttpJspPage {

/**
 * Returns the first stored value for a form field name from the session's "collectorSelections"
 * map, whose values are String arrays. For example, {"p1_installDir" -> ["/opt/app"]} gives
 * "/opt/app". It returns null when the map is missing or has no entry for the key, and callers
 * then fall back to a default. Each stored array must hold at least one element, because vals[0]
 * is read without a length check.
 */
private String getText(HttpSession session, String id) {
    Map selections = (Map) session.getAttribute("collectorSelections");
    if (selections == null) return null;

    if (selections.containsKey(id)) {
        String[] vals = (String []) selections.get(id);
        return vals[0];
    }
    return null;
}

/**
 * Reports whether the given value is among the values stored for a field name, such as a product
 * id under "collectors". This is how checkboxes are re-ticked after an error. val must not be null
 * because val.equals is called on it. Null array elements simply never match.
 */
private boolean isSelected(HttpSession session, String id, String val) {
    Map selections = (Map) session.getAttribute("collectorSelections");
    if (selections == null) return false;

    if (selections.containsKey(id)) {
        String[] vals = (String []) selections.get(id);
        for (int i = 0; i < vals.length; i++) {
            if (val.equals(vals[i])) return true;
        }
    }
    return false;
}

/**
 * Escapes a plain text value for output inside an HTML attribute.
 */
private String escapeHtml(String text) {
    // A null input comes back as null instead of as an empty string, so the caller decides how to
    // print it.
    if (text == null) return null;
    // The capacity starts at the input length and grows as entities are added, so "a<b" (3 chars)
    // becomes "a&lt;b" (6 chars).
    StringBuffer sb = new StringBuffer(text.length());
    // Each character is copied as is, except the five that can end an attribute or start markup.
    // For example, "O'Neil & <Co>" becomes "O&#39;Neil &amp; &lt;Co&gt;". Both quote characters
    // are escaped because this page writes some values inside single-quoted attributes and others
    // inside double-quoted ones.
    for (int i = 0; i < text.length(); i++) {
        char c = text.charAt(i);
        switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
        }
    }
    return sb.toString();
}

/**
 * Appends a file separator to a non-empty path that does not already end in one.
 */
private String addFileSeparator(String tempDir) {
    
    // An empty path stays empty, so a directory the manager does not report is sent as "" and not
    // as a bare separator. A null argument is not allowed: equals would throw, and callers pass ""
    // instead of null.
    if (tempDir.equals("")){
    	return tempDir;
    	}
    	
	// A path that already ends in either slash style, or in the platform separator, is returned as
	// it is. On a "/" platform, "/var/tmp" becomes "/var/tmp/", while "C:\\tmp\\" and "/var/tmp/"
	// are unchanged.
	if (!tempDir.endsWith("/") &&
                !tempDir.endsWith("\\") &&
                !tempDir.endsWith(File.separator)) {
    	return tempDir.concat(File.separator);
    }

	return tempDir;
}


  /**
   * Init hook with an empty body. _jspService calls it once, before serving the first request.
   */
  public final void _jspx_init() throws JspException {
  }
  /**
   * Shared by every instance of the class, and checked twice around a lock in _jspService so that
   * _jspx_init runs once.
   */
  private static boolean _jspx_inited = false;
          /**
           * Writes the whole page for one request in document order: head and script, the hidden
           * confirmation table, the optional error table, the product form, and finally the submit
           * button. Output goes through the page context's buffered writer, so a failure part way
           * through can discard the partial page before error handling takes over.
           */
          public void _jspService(
                        
                        HttpServletRequest request,
                        HttpServletResponse response)
                        throws IOException,ServletException
  {

    // Everything starts as null so the catch and finally blocks at the end can tell how far setup
    // got before something failed.
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {

      // The flag is tested before taking the lock and tested again inside it, so concurrent first
      // requests run _jspx_init only once, and later requests skip the lock entirely.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }

      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type and charset are set before the page context and its writer are obtained,
      // because a servlet writer takes its encoding from the content type in force when it is
      // created.
      response.setContentType("text/html; charset=UTF-8");
      // The arguments name "../serviceError.jsp" as the error page, ask for a session, and give an
      // 8192-character buffer with autoflush. Because of this buffer the final catch can clear
      // partial output while under 8192 characters have been flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                "../serviceError.jsp", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<HTML>\r\n<HEAD>\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n<META http-equiv=\"Content-Style-Type\" content=\"text/css\">\r\n<LINK href=\"");
      // The context path prefixes every link and the form action so the page works under any
      // deployment path.
      out.print( request.getContextPath() );
      out.write("/service/theme/Master.css\" rel=\"stylesheet\" type=\"text/css\">\r\n<TITLE>");

        // Each message tag follows the same lifecycle: set the page context and parent, set the
        // bundle and key, call doStartTag, loop doAfterBody while it asks for another pass, call
        // doEndTag, and release in finally. The message text for "collector.title" is written into
        // the TITLE element.
        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_1 = null;
          __jspx_th_MessageTag_1 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_1.setPageContext(pageContext);
          __jspx_th_MessageTag_1.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_1.setBundle("serviceResources");
          __jspx_th_MessageTag_1.setKey("collector.title");
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_1 = __jspx_th_MessageTag_1.doStartTag();
            // A tag that is not a body tag cannot ask for buffered body evaluation, so that return
            // value is treated as an error.
            if (__jspx_eval_MessageTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // When a tag returns SKIP_PAGE, the method returns at once. The tag's finally still
            // releases it, and the outer finally still releases the page context.
            if (__jspx_th_MessageTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_1.release();
            __jspx_th_MessageTag_1 = null;
          }
      // The script defines show, hide and disable helpers by element id, each doing nothing when
      // the id is absent. The body of disableOnLoad is finished by the next lines.
      out.write("</TITLE>\r\n<script type=\"text/javascript\" language=\"Javascript\">\r\nfunction displayTable(item) {\r\n    var elem = document.getElementById(item);\r\n    if(elem != null)\r\n  \t\telem.style.display=\"\";\r\n }\r\n\r\nfunction hideTable(table) {\r\n\tvar elem = document.getElementById(table);\r\n\tif(elem != null)\r\n\t\telem.style.display = \"none\";\r\n}\r\n\r\nfunction disableOnClick(item){\r\n\tvar elem = document.getElementById(item);\r\n\tif(elem != null)\r\n\t\telem.disabled=\"disabled\";\r\n}\r\n\r\nfunction disableOnLoad(item){\r\n\tvar elem = document.getElementById(item);\r\n");
      // Only the presence of the session attribute is tested: any non-null value, including
      // Boolean.FALSE, adds the line that disables the submit button on load.
      if ((Boolean)((session).getAttribute("isCollectorStarted")) != null){
      out.write("\t\r\n\t\telem.disabled=\"disabled\";\r\n");
      }
      out.write("\t\t\r\n\t\t\r\n}\r\n\r\n</script>\r\n</HEAD>\r\n");

// Set to 1 when an error message is shown. Each product checkbox then restores its previous state
// from the session instead of using the default.
int errorFlag = 0;
// Names the step being run. The catch block puts it into the localized error text so the failing
// step can be identified.
String currentTag = null;

try {

	currentTag = "Application Manager";
	// If the context has no "esc.application_manager" attribute, the next call throws a
	// NullPointerException. The catch then reports it with the step name "Application Manager".
	ApplicationManager esupportClient = (ApplicationManager) application.getAttribute("esc.application_manager");

	// An absent scratch or log directory leaves an empty string, which addFileSeparator passes
	// through unchanged.
	String scratchPath = "";
	if(esupportClient.getScratchDir() != null)
		scratchPath = esupportClient.getScratchDir().getAbsolutePath();
	
	String logPath = "";

	if (esupportClient.getLogFileDir() != null)
		logPath = esupportClient.getLogFileDir().getAbsolutePath();
	
	// The hidden tempDir and outputDir fields carry these separator-terminated paths. For example,
	// a scratch directory "/var/scratch" becomes "/var/scratch/".
	String tempdir = addFileSeparator(scratchPath);
        String outputdir = addFileSeparator(logPath);


	// save the destination directory for later use
	session.setAttribute("collector_logDir", outputdir);

      // The onload call runs disableOnLoad on the submit button. The confirmation table starts
      // hidden and is shown by the submit button's onclick.
      out.write("\r\n\r\n<BODY onload=\"disableOnLoad('invokeButton')\">\r\n<table id=\"confirmationTable\" style=\"display: none\" class=\"InfoMenuBox\">\r\n<tr>");

        // define the "collectorText" page attribute from the resource bundle
        org.apache.struts.taglib.bean.DefineTag __jspx_th_DefineTag_0 = null;
          // A define tag with a body: its body output is captured and, after doEndTag, stored as a
          // page attribute under the id set below.
          __jspx_th_DefineTag_0 = new org.apache.struts.taglib.bean.DefineTag();
          __jspx_th_DefineTag_0.setPageContext(pageContext);
          __jspx_th_DefineTag_0.setParent(null);
          // begin optional attributes
          __jspx_th_DefineTag_0.setId("collectorText");
          // end optional attributes
          try {
            int __jspx_eval_DefineTag_0 = __jspx_th_DefineTag_0.doStartTag();
            if (__jspx_eval_DefineTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              try {
                // For any start result other than EVAL_BODY_INCLUDE, out is swapped for a pushed
                // body buffer. The nested message then lands in the tag's body content instead of
                // on the page.
                if (__jspx_eval_DefineTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = pageContext.pushBody();
                  __jspx_th_DefineTag_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  __jspx_th_DefineTag_0.doInitBody();
                }
                do {

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_0 = null;
          __jspx_th_MessageTag_0 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_0.setPageContext(pageContext);
          // The define tag is made the parent, so the message is nested inside it and its output
          // fills the define tag's body.
          __jspx_th_MessageTag_0.setParent(__jspx_th_DefineTag_0);
          // begin optional attributes
          __jspx_th_MessageTag_0.setBundle("serviceResources");
          __jspx_th_MessageTag_0.setKey("service.collector.text");
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_0 = __jspx_th_MessageTag_0.doStartTag();
            if (__jspx_eval_MessageTag_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_0.release();
            __jspx_th_MessageTag_0 = null;
          }

                } while (__jspx_th_DefineTag_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
              } finally {
                // The buffer is popped in finally, even if the nested tag throws. Without this,
                // every later write on this page would go into an abandoned body buffer.
                if (__jspx_eval_DefineTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = pageContext.popBody();
                }
              }
            }
            if (__jspx_th_DefineTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_DefineTag_0.release();
            __jspx_th_DefineTag_0 = null;
          }

		// findAttribute searches the page, request, session and application scopes in turn, and
		// the define tag stored the text in page scope.
		String collectorText = (String) pageContext.findAttribute("collectorText");

      out.write("\r\n\t<td>");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_2 = null;
          __jspx_th_MessageTag_2 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_2.setPageContext(pageContext);
          __jspx_th_MessageTag_2.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_2.setBundle("serviceResources");
          // The captured collector text becomes argument {0} of the "pleaseWait" message.
          __jspx_th_MessageTag_2.setKey("pleaseWait");
        // begin dynamic attributes
        __jspx_th_MessageTag_2.setArg0(collectorText);
        // end dynamic attributes
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_2 = __jspx_th_MessageTag_2.doStartTag();
            if (__jspx_eval_MessageTag_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_2.release();
            __jspx_th_MessageTag_2 = null;
          }
      out.write("</td>\r\n</tr>\r\n<tr>\t\r\n\t<td>");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_3 = null;
          __jspx_th_MessageTag_3 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_3.setPageContext(pageContext);
          __jspx_th_MessageTag_3.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_3.setBundle("serviceResources");
          __jspx_th_MessageTag_3.setKey("fewMinutes");
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_3 = __jspx_th_MessageTag_3.doStartTag();
            if (__jspx_eval_MessageTag_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_3.release();
            __jspx_th_MessageTag_3 = null;
          }
      out.write("</td>\r\n</tr>\r\n</table>\r\n\r\n");
 // The error table appears only while the session holds "errormsgcoll", whose value is the message
 // key to show.
 if(session.getAttribute("errormsgcoll") != null){

			// remember that an error message is being shown
			errorFlag = 1;

			String errorKey = (String) session.getAttribute("errormsgcoll");

      out.write("\r\n\t\t\t<table id=\"errorTable\" class=\"ErrorMenuBox\">\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td valign=\"top\"><img src=\"");
      out.print( request.getContextPath() );
      out.write("/common/images/error.gif\" border=\"0\" align=\"top\"/></td>\r\n");

    	 // The four optional message arguments are read from the session. The branch below is
    	 // chosen by the highest-numbered argument that is not null.
    	 String arg0 = (String) session.getAttribute("arg0_coll");
		 String arg1 = (String) session.getAttribute("arg1_coll");
		 String arg2 = (String) session.getAttribute("arg2_coll");
         String arg3 = (String) session.getAttribute("arg3_coll");
			
			
		// The branches are tested from arg3 down to arg0, so the highest non-null argument sets
		// how many are passed. For example, with arg0 "a", arg1 null and arg2 "c", the arg2 branch
		// passes arg0, arg1 (null) and arg2. With none set, the key is shown with no arguments.
		if(arg3 != null){
      out.write("\r\n\t\t\t\t\t\t<td>");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_4 = null;
          __jspx_th_MessageTag_4 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_4.setPageContext(pageContext);
          __jspx_th_MessageTag_4.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_4.setBundle("serviceResources");
          __jspx_th_MessageTag_4.setKey(errorKey);
        // begin dynamic attributes
        __jspx_th_MessageTag_4.setArg0(arg0);
        // end dynamic attributes
        // begin dynamic attributes
        __jspx_th_MessageTag_4.setArg1(arg1);
        // end dynamic attributes
        // begin dynamic attributes
        __jspx_th_MessageTag_4.setArg2(arg2);
        // end dynamic attributes
        // begin dynamic attributes
        __jspx_th_MessageTag_4.setArg3(arg3);
        // end dynamic attributes
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_4 = __jspx_th_MessageTag_4.doStartTag();
            if (__jspx_eval_MessageTag_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_4.release();
            __jspx_th_MessageTag_4 = null;
          }
      out.write("</td>\r\n");

		}else if(arg2 != null){

      out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t\t<td>");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_5 = null;
          __jspx_th_MessageTag_5 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_5.setPageContext(pageContext);
          __jspx_th_MessageTag_5.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_5.setBundle("serviceResources");
          __jspx_th_MessageTag_5.setKey(errorKey);
        // begin dynamic attributes
        __jspx_th_MessageTag_5.setArg0(arg0);
        // end dynamic attributes
        // begin dynamic attributes
        __jspx_th_MessageTag_5.setArg1(arg1);
        // end dynamic attributes
        // begin dynamic attributes
        __jspx_th_MessageTag_5.setArg2(arg2);
        // end dynamic attributes
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_5 = __jspx_th_MessageTag_5.doStartTag();
            if (__jspx_eval_MessageTag_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_5.release();
            __jspx_th_MessageTag_5 = null;
          }
      out.write("</td>\r\n");

		}else if(arg1 != null){

      out.write("\r\n\t\t\t\t\t\t<td>");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_6 = null;
          __jspx_th_MessageTag_6 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_6.setPageContext(pageContext);
          __jspx_th_MessageTag_6.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_6.setBundle("serviceResources");
          __jspx_th_MessageTag_6.setKey(errorKey);
        // begin dynamic attributes
        __jspx_th_MessageTag_6.setArg0(arg0);
        // end dynamic attributes
        // begin dynamic attributes
        __jspx_th_MessageTag_6.setArg1(arg1);
        // end dynamic attributes
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_6 = __jspx_th_MessageTag_6.doStartTag();
            if (__jspx_eval_MessageTag_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_6.release();
            __jspx_th_MessageTag_6 = null;
          }
      out.write("</td>\r\n");

		}else if(arg0 != null){

      out.write("\r\n\t\t\t\t\t\t<td>");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_7 = null;
          __jspx_th_MessageTag_7 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_7.setPageContext(pageContext);
          __jspx_th_MessageTag_7.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_7.setBundle("serviceResources");
          __jspx_th_MessageTag_7.setKey(errorKey);
        // begin dynamic attributes
        __jspx_th_MessageTag_7.setArg0(arg0);
        // end dynamic attributes
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_7 = __jspx_th_MessageTag_7.doStartTag();
            if (__jspx_eval_MessageTag_7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_7.release();
            __jspx_th_MessageTag_7 = null;
          }
      out.write("</td>\r\n");

		}else{

      out.write("\r\n\t\t\t\t\t\t<td>");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_8 = null;
          __jspx_th_MessageTag_8 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_8.setPageContext(pageContext);
          __jspx_th_MessageTag_8.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_8.setBundle("serviceResources");
          __jspx_th_MessageTag_8.setKey(errorKey);
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_8 = __jspx_th_MessageTag_8.doStartTag();
            if (__jspx_eval_MessageTag_8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_8.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_8.release();
            __jspx_th_MessageTag_8 = null;
          }
      out.write("</td>\r\n");

		}
		// The arguments are removed after being shown, so the same values cannot leak into a later
		// error message.
		session.removeAttribute("arg0_coll");
		session.removeAttribute("arg1_coll");
		session.removeAttribute("arg2_coll");
		session.removeAttribute("arg3_coll");

      out.write("\r\n\t\t\t\t</tr>\r\n\t\t\t</table>\r\n");
 // Removing the key makes the error one-shot: a reload with no new error shows no table. errorFlag
 // stays 1 for the rest of this request.
 session.removeAttribute("errormsgcoll"); }

      out.write("\r\n\r\n<form method=\"GET\" action=\"");
      out.print( request.getContextPath() );
      // The form submits by GET to collector.do, with a fixed log file name. Its onsubmit disables
      // the button once the form is sent.
      out.write("/collector.do\" onsubmit=\"disableOnClick('invokeButton');\" >\r\n<input type=\"hidden\" name=\"logFile\" value=\"collector.log\">\r\n<table class=\"SourcesLargeMenuBox\" width=\"100%\">\r\n\t<TBODY>\r\n\t\r\n");

	// generate file name suggestion
	SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd_HHmm_ssSS");
	java.util.Date dt = new java.util.Date();
	// The pattern gives a two-digit year, month and day, then "_", hour and minute, then "_",
	// seconds and milliseconds. The milliseconds are padded to at least two digits, so the stamp's
	// length can vary by one.
	String now = sdf.format(dt);
	// The name holds only "collector_", digits, underscores and ".jar". It is written unescaped
	// into a single-quoted attribute.
	String suggestedFilename = "collector_"+now+".jar";

      out.write("\t\r\n<input type=\"hidden\" name=\"jarOutName\" value='");
      out.print( suggestedFilename );
      out.write("' size=\"40\" class=\"simpleButton\">\r\n<input type=\"hidden\" name=\"outputDir\" value='");
      // Directory paths can contain apostrophes, so they are escaped before going into these
      // single-quoted attributes.
      out.print(escapeHtml(outputdir));
      out.write("' size=\"40\" class=\"simpleButton\">\r\n<input type=\"hidden\" name=\"tempDir\" value='");
      out.print(escapeHtml(tempdir));
      out.write("' size=\"40\" class=\"simpleButton\">\r\n");

      out.write("\t\t<tr>\r\n\t\t\t<td width=\"187\"><b>");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_9 = null;
          __jspx_th_MessageTag_9 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_9.setPageContext(pageContext);
          __jspx_th_MessageTag_9.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_9.setBundle("serviceResources");
          __jspx_th_MessageTag_9.setKey("collectorform.selectCollectorsLabel");
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_9 = __jspx_th_MessageTag_9.doStartTag();
            if (__jspx_eval_MessageTag_9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_9.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_9.release();
            __jspx_th_MessageTag_9 = null;
          }
      out.write("</b>\r\n\t\t\t</td>\r\n\t\t</tr>\r\n\r\n");

	boolean multiProduct = true;

	currentTag = "ApplicationManager.getProductRegistry()";
	// The registry array is sorted in place. If it is null, Arrays.sort throws and the catch
	// reports the step "ApplicationManager.getProductRegistry()".
	ProductDescriptor[] prodes = esupportClient.getProductRegistry();

	// alphabetize the list
	java.util.Arrays.sort(prodes, new java.util.Comparator(){
		// Products are ordered by name with String.compareTo. For example, names "Beta", null and
		// "Alpha" sort to "Alpha", "Beta", null, and two null names compare as equal.
		public int compare(Object p1, Object p2){
			String pt1 = ((ProductDescriptor) p1).getProductName();
			String pt2 = ((ProductDescriptor) p2).getProductName();
			if ((pt1 != null) && (pt2 != null)) 
				return (pt1.compareTo(pt2));
			// a product with a null name sorts after every named product
			return (pt1 == null ? 1 : 0) - (pt2 == null ? 1 : 0);
		}
	});

	// count number of products with collectors up here, so can do checked when only one product
	// Collector Extension Data content
	int collectorCount = 0;
	// Counts only the products that have extension data. For example, with three products of which
	// only one has data, the count is 1, and that product's checkbox is pre-ticked when no error
	// is shown.
	for (int i = 0; i < prodes.length; i++) {
		EServiceExtensionData serviceData = prodes[i].getEServiceExtensionData();
		if(serviceData == null) continue;
		collectorCount++;
	}

	// Every product is visited, but only those with extension data produce a form row.
	for (int i = 0; i < prodes.length; i++) {
		ProductDescriptor pd = prodes[i];

      out.write("\t\r\n\t\t\r\n\t\t\t\t\t\r\n");

		currentTag = "ProductDescriptor.getEServiceExtensionData()";
		EServiceExtensionData serviceData = pd.getEServiceExtensionData();
		// A product without extension data writes only blank text, so it gets no checkbox and no
		// fields.
		if(serviceData != null) {
		
      out.write("\t\t\t<tr>\r\n\t\t\t\t<td colspan=\"3\">\r\n\t\t\t\t<table class=\"CollectorProductsMenuBox\" cellspacing=\"0\" cellpadding=\"1\">\r\n\t\t\t\t\t<TBODY>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td colspan=\"3\">\r\n\t\t\t\t\t\t<label>\r\n\t\t\t\t\t\t\t<INPUT type=\"checkbox\" name=\"collectors\" value=\"");
      // Each ticked checkbox submits its product id under the shared name "collectors", so several
      // products arrive as repeated values of one parameter.
      out.print( pd.getProductId() );
      out.write("\" \r\n\r\n");
 // After an error, the tick comes from the session selections. Otherwise a box is ticked only when
 // exactly one product has collector data.
 if(errorFlag == 1){ 
      out.write("\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t");
      out.print( isSelected(session, "collectors", pd.getProductId()) ? "checked" : "" );
      out.write("\r\n");
} else {

      		if (collectorCount == 1) out.write("checked");
		
      out.write("\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t\r\n");
 multiProduct = false; 
} 
      out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t>\t\r\n\t\t\t\t\t\t\t");
      out.print( pd.getProductName() );
      out.write("\r\n\t\t\t\t\t\t</label>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\t\t\r\n\r\n");

		currentTag = "getCollectorConfig";
		CollectorConfig collector = serviceData.getCollectorConfig();

		// Esupport content
		String dir = null;
		// build the product data directory path
		currentTag = "getProductDataConfig";

		// The path comes from the manager's per-product directory, and an absent directory leaves
		// dir null.
		if (esupportClient.getProductDataConfigDir(pd.getProductId()) != null) {
			dir = esupportClient.getProductDataConfigDir(pd.getProductId()).getAbsolutePath();
			dir = new File(dir).getAbsolutePath();
		}

		// The same separator rule as addFileSeparator applies, but a missing directory becomes "".
		// For example, "/data/p1" becomes "/data/p1/", and the inventory path is then appended to
		// it.
		if (dir == null) {
			dir = "";
		}
		else if (!dir.endsWith("/") &&
                	!dir.endsWith("\\") &&
                	!dir.endsWith(File.separator)) {
	    		dir = dir.concat(File.separator); 
	   	}
	    
		// Field names are prefixed with the product id, so the values of several products never
		// collide. For example, id "p1" gives "p1_inventoryPath".
		String inventoryPathID = pd.getProductId() + "_inventoryPath";

      out.write("\r\n\t\t\t<input type=\"hidden\" name=\"");
      out.print( inventoryPathID );
      out.write("\" value=\"");
      out.print( dir + collector.getInventoryPath() );
      out.write("\">\r\n");

	    String installpathDefault = null;

		// The install directory default is the manager's install path, or "" when the manager
		// reports none.
		if (esupportClient.getInstallDir() == null) {
			installpathDefault = "";
		}else
			installpathDefault = esupportClient.getInstallDir().getAbsolutePath();

      out.write("\t\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td width=\"25\"></td>\r\n\t\t\t\t\t<td width=\"171\">\r\n\t\t\t\t\t\t<label>\r\n\t\t\t\t\t\t\t");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_10 = null;
          __jspx_th_MessageTag_10 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_10.setPageContext(pageContext);
          __jspx_th_MessageTag_10.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_10.setBundle("serviceResources");
          __jspx_th_MessageTag_10.setKey("collectorform.installdir");
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_10 = __jspx_th_MessageTag_10.doStartTag();
            if (__jspx_eval_MessageTag_10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_10.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_10.release();
            __jspx_th_MessageTag_10 = null;
          }
      out.write("\r\n\t\t\t\t\t</td>\r\n");

		// The visible field is named "<productId>_installDir". A value saved in the session from
		// an earlier submission takes precedence over the default.
		String installpathID = pd.getProductId() + "_installDir";

      out.write("\t\t\t\t\r\n\t\t\t\t\t<td width=\"239\">\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" name=\"");
      out.print( installpathID );
      out.write("\" \r\n\t\t\t\t\t\t\t\tvalue=\"");
      out.print( escapeHtml((getText(session, installpathID) == null)?installpathDefault:getText(session, installpathID)));
      out.write("\" size=\"31\" maxlength=\"200\" class=\"simpleButton\">\r\n\t\t\t\t\t\t</label>\t\t\t\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\t\r\n\r\n");

		currentTag = "getCollectorParameter";

		// Collector screen content
		for (int j = 0; j < collector.getCollectorParameterCount(); j++) {
			// Each parameter's value is looked up from the manager by product id and parameter id,
			// with the parameter's default passed in. A null result is turned into "" so that
			// nothing null reaches escapeHtml or the page.
			CollectorParameter colparm = collector.getCollectorParameter(j);
			/* esupportClient get of stored values */
			String value = esupportClient.getCollectorParameterValue(pd.getProductId(),
				colparm.getId(), colparm.getDefaultValue());
			if (value == null) value = "";

			// A visible parameter gets a labelled text field named "<productId>_<paramId>", for
			// example "p1_port". A hidden parameter gets a hidden field with the suffix "_hidden",
			// for example "p1_port_hidden".
			if (colparm.getVisible()) {

      out.write("\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td width=\"25\"></td>\r\n\t\t\t\t\t\t<td width=\"171\">\r\n\t\t\t\t\t\t\t<label>\r\n\t\t\t\t\t\t\t\t");
      out.print( colparm.getName() );
      out.write("\r\n\t\t\t\t\t\t</td>\r\n");

				String name = pd.getProductId() + "_" + colparm.getId();

      out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t\t<td width=\"239\">\r\n\t\t\t\t\t\t\t\t<INPUT type=\"text\" name=\"");
      out.print( name );
      out.write("\"\r\n\t\t\t\t\t\t\t       \tvalue=\"");
      // As with the install directory, a value saved in the session wins over the stored or
      // default value.
      out.print( escapeHtml((getText(session, name) == null)?value:getText(session, name)));
      out.write("\" \r\n\t\t\t\t\t\t\t       \tsize=\"31\" maxlength=\"200\" class=\"simpleButton\">\r\n\t\t\t\t\t\t\t</label>\t       \t\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n");

			}
			else {

      out.write("\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<INPUT type=\"hidden\" name=\"");
      out.print( pd.getProductId() + "_" + colparm.getId() + "_hidden" );
      out.write("\"\r\n\t\t\t\t\t\t       \tvalue=\"");
      // A hidden parameter always carries the manager's value; the session selections are not
      // consulted for it.
      out.print( escapeHtml(value) );
      out.write("\" \r\n\t\t\t\t\t\t       \tsize=\"31\" maxlength=\"200\" class=\"simpleButton\">\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\t\r\n");

	   		}
		}				

      out.write("\r\n\t\t\t\t\t</TBODY>\r\n\t\t\t\t</table>\r\n\t\t\t</td>\r\n\t\t</tr>\r\n");

		}

      out.write("\t\t\r\n\r\n\r\n");

	}

} catch(Exception e1){
	// Any exception while building the body is turned into a new exception that carries the
	// original as its cause. The message is the localized "service.error.config" text, with the
	// step name from currentTag as argument {0}.
	try{
		if(currentTag != null) {

        // The same capture pattern as collectorText, here storing the localized error text under
        // "localizedErrorText".
        org.apache.struts.taglib.bean.DefineTag __jspx_th_DefineTag_1 = null;
          __jspx_th_DefineTag_1 = new org.apache.struts.taglib.bean.DefineTag();
          __jspx_th_DefineTag_1.setPageContext(pageContext);
          __jspx_th_DefineTag_1.setParent(null);
          // begin optional attributes
          __jspx_th_DefineTag_1.setId("localizedErrorText");
          // end optional attributes
          try {
            int __jspx_eval_DefineTag_1 = __jspx_th_DefineTag_1.doStartTag();
            if (__jspx_eval_DefineTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              try {
                if (__jspx_eval_DefineTag_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = pageContext.pushBody();
                  __jspx_th_DefineTag_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  __jspx_th_DefineTag_1.doInitBody();
                }
                do {

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_11 = null;
          __jspx_th_MessageTag_11 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_11.setPageContext(pageContext);
          __jspx_th_MessageTag_11.setParent(__jspx_th_DefineTag_1);
          // begin optional attributes
          __jspx_th_MessageTag_11.setBundle("serviceResources");
          __jspx_th_MessageTag_11.setKey("service.error.config");
        // begin dynamic attributes
        __jspx_th_MessageTag_11.setArg0(currentTag);
        // end dynamic attributes
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_11 = __jspx_th_MessageTag_11.doStartTag();
            if (__jspx_eval_MessageTag_11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_11.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_11.release();
            __jspx_th_MessageTag_11 = null;
          }

                } while (__jspx_th_DefineTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
              } finally {
                if (__jspx_eval_DefineTag_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = pageContext.popBody();
                }
              }
            }
            if (__jspx_th_DefineTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_DefineTag_1.release();
            __jspx_th_DefineTag_1 = null;
          }

			// The localized text is read back from page scope and becomes the new exception's
			// message.
			String localizedErrMsg = (String) pageContext.findAttribute("localizedErrorText");
 			throw new Exception(localizedErrMsg, e1);
 } 
	else{
		// Without a step name, the original message is kept as it is.
		throw new Exception(e1.getMessage(), e1);
	}
} catch (Exception e2) {
	// Whatever the inner block throws is rethrown as a plain Exception with its message and cause.
	// The outer handler then forwards it to the error page.
	throw new Exception(e2.getMessage(), e2);
	}
}

      // The submit button's label comes from "collectorform.submitTitle". Its onclick hides the
      // error table and reveals the confirmation table before the form submits.
      out.write("\t\t\t\t\r\n\t\t<tr></tr>\r\n\t\t<tr></tr>\r\n\t\t<tr>\r\n\t\t\t<td>\r\n\t\t\t\t<center>\r\n\t\t\t\t\t<label> \r\n\t\t\t\t\t\t<INPUT id=\"invokeButton\" class=\"simpleButton\" type=\"submit\"\r\n\t\t\t\t\t\t\tvalue='");

        org.apache.struts.taglib.bean.MessageTag __jspx_th_MessageTag_12 = null;
          __jspx_th_MessageTag_12 = new org.apache.struts.taglib.bean.MessageTag();
          __jspx_th_MessageTag_12.setPageContext(pageContext);
          __jspx_th_MessageTag_12.setParent(null);
          // begin optional attributes
          __jspx_th_MessageTag_12.setBundle("serviceResources");
          __jspx_th_MessageTag_12.setKey("collectorform.submitTitle");
          // end optional attributes
          try {
            int __jspx_eval_MessageTag_12 = __jspx_th_MessageTag_12.doStartTag();
            if (__jspx_eval_MessageTag_12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) {
              throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
            }
            if (__jspx_eval_MessageTag_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) 
            {
              do {
              } while (__jspx_th_MessageTag_12.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jspx_th_MessageTag_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // the tag asked to skip the rest of the page
              return;
            }
          } finally {
            __jspx_th_MessageTag_12.release();
            __jspx_th_MessageTag_12 = null;
          }
      // Closes the form and the document. This write runs only when nothing above threw or
      // returned early.
      out.write("' onclick=\"hideTable('errorTable');displayTable('confirmationTable'); \">\r\n\t\t\t\t\t</label>\t\t\r\n\t\t\t\t</center>\r\n\t\t\t</td>\r\n\t\t\t<td width=\"107\">\r\n\t\t\t</td>\r\n\t\t</tr>\r\n\t\t\r\n\t</TBODY>\r\n</table>\r\n</form>\r\n</BODY>\r\n</HTML>");
      } catch( Throwable t ) {
         // discard buffered output before handling the error
         if( out != null && out.getBufferSize() != 0 )
           out.clearBuffer();
         // handlePageException hands the throwable to the error page named in getPageContext.
         if( pageContext != null ) pageContext.handlePageException( t );
      } finally {
         // The page context is released in finally, so it is returned on normal completion, on an
         // early SKIP_PAGE return and after errors.
         if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
      }
    }
    }
