/*
 * Renders an HTML form for sending a collected diagnostic file over anonymous FTP. It writes
 * localized text through Struts message and define tags, and builds the product choices from the
 * ApplicationManager held in the servlet context. It also reads session attributes that the form's
 * action and other pages leave behind: the saved ftpSelections map, the isFtpStarted flag, an
 * error key with up to four arguments, and the collector output directory and file name. When an
 * error key is present, the page shows it, removes it from the session, and restores the earlier
 * choices through isSelected and getText. Otherwise the first geography and the first product are
 * preselected. Failures inside the form body are rethrown with a localized configuration message,
 * and any Throwable that reaches the outer catch goes to the page context's error handling.
 */
package jsp.translate.service.ftp;

import com.ibm.esupport.client.conf.product.beans.EServiceExtensionData;
import com.ibm.esupport.client.conf.product.beans.FtpConfig;
import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;
import com.ibm.esupport.client.ui_web.fw.ApplicationManager;
import com.ibm.osg.webapp.jsp.BaseHttpJspPage;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.bean.DefineTag;
import org.apache.struts.taglib.bean.MessageTag;

/**
 * One servlet instance can serve concurrent requests. Per-request data lives in locals of
 * _jspService and in the session, and the only field is the static init flag.
 */
public class ftp$jsp extends BaseHttpJspPage
{
	
	/**
	 * Returns the first saved value for textName from the session's ftpSelections map, or null
	 * when the map or the key is absent. For example, a map holding pmrNo -> ["12345"] gives
	 * "12345". Each stored array is expected to hold at least one element, because index 0 is read
	 * without a length check.
	 */
	private String getText(HttpSession session, String textName)
	{
		// The map's values are cast to String[] below, so anything stored under ftpSelections must
		// hold String arrays keyed by form field name.
		Map ftpSelections = (Map) session.getAttribute("ftpSelections");

		if (ftpSelections == null)
		{
			// no selections were saved
			return null;
		}

		if (!ftpSelections.containsKey(textName))
			return null;

		// With several values saved under one name, only the first one is used here, while
		// isSelected checks all of them.
		return ((String[]) ftpSelections.get(textName))[0]; // get value from string array
	}

	/**
	 * Escapes the five characters that can end or break out of an HTML attribute, so the result
	 * fits inside either single or double quotes. For example, a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;. Null in gives null out. Each input character is handled once, so an escaped
	 * '&' is never escaped a second time.
	 */
	private static String escapeHtml(String text)
	{
		if (text == null)
			return null;

		// The initial capacity equals the input length. The buffer grows as escapes add
		// characters: each escape turns one character into four to six.
		StringBuffer buf = new StringBuffer(text.length());
		for (int k = 0; k < text.length(); k++)
		{
			char c = text.charAt(k);
			switch (c)
			{
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '&': buf.append("&amp;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&#39;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
	 * Reports whether inputValue is among the values saved under inputName in ftpSelections. This
	 * lets a redisplayed form re-check the radio button or option the user chose before. For
	 * example, geography -> ["emea"] gives true for "emea" and false for "north_america". A
	 * missing map or key gives false.
	 */
	private boolean isSelected(HttpSession session, String inputName, String inputValue)
	{
		Map ftpSelections = (Map) session.getAttribute("ftpSelections");

		if (ftpSelections == null)
		{
			// no selections were saved
			return false;
		}

		if (!ftpSelections.containsKey(inputName))
			return false;

		String[] savedArray = (String[]) ftpSelections.get(inputName);
		for (int j = 0; j < savedArray.length; j++)
		{
			String valueSaved = savedArray[j];
			// equals is called on inputValue, so it must not be null. A null entry in the saved
			// array simply fails to match.
			if (inputValue.equals(valueSaved))
			{
				return true;
			}
		}

		return false;
	}

  /**
   * Guards the one-time _jspx_init call made at the start of _jspService. The flag is tested again
   * inside the lock, so two threads racing on the same instance do not both run the init.
   */
  private static boolean _jspx_inited = false;
  /**
   * Has an empty body, so setting the flag is the only lasting effect of the init step.
   */
  public final void _jspx_init() throws JspException {
  }
  /**
   * Writes the whole page top to bottom in a single pass. Early returns happen when a tag's
   * doEndTag asks to skip the rest of the page. Every exit goes through the finally below, which
   * releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    JspWriter out = null;
    Object page = this;    
    try {
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and its writer are obtained, so the UTF-8
      // charset applies to everything written.
      response.setContentType("text/html; charset=UTF-8");
      // The arguments are: error page ../serviceError.jsp, session required, an 8192-character
      // buffer, and autoflush on. The buffer is what lets the outer catch discard partial output
      // before handing off to the error page.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"../serviceError.jsp", true, 8192, true);
      application = pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<HTML>\r\n<HEAD>\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n<META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\">\r\n<META HTTP-EQUIV=\"expires\" CONTENT=\"0\">\r\n<link href=\"");
out.print( request.getContextPath()  );
// Starts the client-side confirmSubmit script. The localized confirmation text from the next tag
// is written between the quotes of the JavaScript confirm(...) call.
out.write("/service/theme/Master.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n<SCRIPT language=\"javascript\">\r\n\r\n\tvar badField;\r\n\r\n\tfunction confirmSubmit()\r\n\t{\r\n\t\tbadField = \"\";\r\n\r\n        if(confirm(\"");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f0 = new MessageTag();
// Each MessageTag block follows the same tag lifecycle. It sets the page context, a parent and the
// bundle and key, then calls doStartTag, rejects EVAL_BODY_TAG because MessageTag is not a body
// tag, and runs an empty body loop if the body is not skipped. It then checks doEndTag. The tag
// writes the resolved message to whatever out is current at that moment.
_jspx_th_bean_005fmessage_005f0.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f0.setParent(null);
_jspx_th_bean_005fmessage_005f0.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f0.setKey("ftpform.javascriptConfirm");
try {
  int _jspx_eval_bean_005fmessage_005f0 = _jspx_th_bean_005fmessage_005f0.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f0 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f0 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  // Returning here abandons the rest of the page, but the outer finally still releases the page
  // context.
  if (_jspx_th_bean_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  // release runs in finally, so the handler is reset even when doStartTag or doEndTag throws.
  _jspx_th_bean_005fmessage_005f0.release();
}
// When the user confirms, the script hides any error table, shows the hidden "please wait" table
// and disables the submit button. This keeps the request from being sent twice. A false return
// cancels the form submission through its onsubmit handler.
out.write("\")){\r\n              hideTable('errorTable');\r\n              displayTable('confirmationTable');\r\n              disableOnClick('invokeButton'); \r\n              return true;\r\n        }\r\n\t    else\r\n\t\t\treturn false;                 \r\n\t}\r\n\t\r\n</SCRIPT>\r\n\r\n<TITLE>");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f1 = new MessageTag();
_jspx_th_bean_005fmessage_005f1.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f1.setParent(null);
_jspx_th_bean_005fmessage_005f1.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f1.setKey("ftp.title");
try {
  int _jspx_eval_bean_005fmessage_005f1 = _jspx_th_bean_005fmessage_005f1.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f1 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f1 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f1.release();
}
// Defines the show, hide and disable helpers. The body of disableOnLoad is finished by the
// server-side check that follows, so whether it disables anything depends on the session.
out.write("</TITLE>\r\n</HEAD>\r\n<script type=\"text/javascript\" language=\"Javascript\">\r\nfunction displayTable(item) {\r\n    var elem = document.getElementById(item);\r\n  \telem.style.display=\"\";\r\n }\r\n\r\nfunction hideTable(table) {\r\n\tvar elem = document.getElementById(table);\r\n\tif(elem != null)\r\n\t\telem.style.display = \"none\";\r\n}\r\n\r\nfunction disableOnClick(item){\r\n\tvar elem = document.getElementById(item);\r\n\tif(elem != null)\r\n\t\telem.disabled=\"disabled\";\r\n}\r\n\r\nfunction disableOnLoad(item){\r\n\tvar elem = document.getElementById(item);\r\n");
Boolean isFtpStarted = (Boolean) session.getAttribute("isFtpStarted");
    // FTP is already initiated then disable the button
    if (isFtpStarted != null)
    {	
// This line lands inside disableOnLoad, which the BODY onload handler calls for invokeButton. The
// submit button therefore starts disabled while an FTP transfer is recorded in the session.
out.write("\t\r\n\t\telem.disabled=\"disabled\";\r\n");
}
// The confirmation table starts with display:none and is only revealed by confirmSubmit.
out.write("\t\t\r\n\t\t\r\n}\r\n\r\n</script>\r\n<BODY class=\"simpleText\" onload=\"disableOnLoad('invokeButton');\">\r\n<table id=\"confirmationTable\" style=\"display: none\" class=\"InfoMenuBox\">\r\n<tr>");
//  bean:define
DefineTag _jspx_th_bean_005fdefine_005f0 = new DefineTag();
_jspx_th_bean_005fdefine_005f0.setPageContext(pageContext);
_jspx_th_bean_005fdefine_005f0.setParent(null);
_jspx_th_bean_005fdefine_005f0.setId("ftpText");
try {
// A DefineTag without a name or value takes its own body content as the value. The nested message
// is therefore captured rather than printed, and it ends up in the ftpText variable.
int _jspx_eval_bean_005fdefine_005f0 = _jspx_th_bean_005fdefine_005f0.doStartTag();
if (_jspx_eval_bean_005fdefine_005f0 != Tag.SKIP_BODY) {
  try {
    if (_jspx_eval_bean_005fdefine_005f0 != Tag.EVAL_BODY_INCLUDE) {
      // pushBody points out at a fresh BodyContent, so the nested MessageTag writes into the tag's
      // buffer instead of the response.
      out = pageContext.pushBody();
      _jspx_th_bean_005fdefine_005f0.setBodyContent((BodyContent)out);
      _jspx_th_bean_005fdefine_005f0.doInitBody();
    }
  do {
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f2 = new MessageTag();
_jspx_th_bean_005fmessage_005f2.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f2.setParent(_jspx_th_bean_005fdefine_005f0);
_jspx_th_bean_005fmessage_005f2.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f2.setKey("service.ftp.text");
try {
  int _jspx_eval_bean_005fmessage_005f2 = _jspx_th_bean_005fmessage_005f2.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f2 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f2 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f2.release();
}
  } while (_jspx_th_bean_005fdefine_005f0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  } finally {
    if (_jspx_eval_bean_005fdefine_005f0 != Tag.EVAL_BODY_INCLUDE) {
      // popBody runs in finally so out points back at the page writer even if the nested tag
      // throws. Without it, later markup would go into the discarded buffer.
      out = pageContext.popBody();
    }
  }
}
if( _jspx_th_bean_005fdefine_005f0.doEndTag() == Tag.SKIP_PAGE ) return;
} finally {
  _jspx_th_bean_005fdefine_005f0.release();
}
String ftpText = null;
// findAttribute searches the page, request, session and application scopes in turn. This picks up
// the value DefineTag stored under the id ftpText.
ftpText = ((String)pageContext.findAttribute("ftpText"));
out.write("\r\n\t<td>");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f3 = new MessageTag();
_jspx_th_bean_005fmessage_005f3.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f3.setParent(null);
_jspx_th_bean_005fmessage_005f3.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f3.setKey("pleaseWait");
// The captured ftpText becomes the first placeholder of the pleaseWait message.
_jspx_th_bean_005fmessage_005f3.setArg0(ftpText);
try {
  int _jspx_eval_bean_005fmessage_005f3 = _jspx_th_bean_005fmessage_005f3.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f3 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f3 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f3.release();
}
out.write("</td>\r\n</tr>\r\n<tr>\r\n\t<td>");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f4 = new MessageTag();
_jspx_th_bean_005fmessage_005f4.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f4.setParent(null);
_jspx_th_bean_005fmessage_005f4.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f4.setKey("fewMinutes");
try {
  int _jspx_eval_bean_005fmessage_005f4 = _jspx_th_bean_005fmessage_005f4.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f4 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f4 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f4.release();
}
out.write("</td>\r\n</tr>\r\n</table>\r\n");

	// set when an error message left in the session is shown
	boolean display = false;
	ApplicationManager inst = null;
	// Names the step in progress for the catch below. It is set to "Application Manager" before
	// the manager lookup, then to the registry and extension-data steps before the product menu.
	// The catch passes it as the argument of service.error.config.
	String location = null;
	try
	{
		location = "Application Manager";
        // If the context attribute is missing, inst stays null and the registry call further down
        // throws. The catch then reports that failure under whichever step location names at that
        // moment.
        inst = (ApplicationManager)application.getAttribute("esc.application_manager");    		
out.write("\r\n\r\n");

		// errormsgftp holds a resource key rather than display text: it is used as the MessageTag
		// key from the serviceResources bundle.
		if (session.getAttribute("errormsgftp") != null)
		{
			// Once set, display also switches the radio buttons, product menu and PMR field below
			// to restore the user's saved entries instead of defaults.
			display = true;

			String strerrormsg = (String) session.getAttribute("errormsgftp");
			out.write("\r\n\t\t\t\r\n\t\t\t<table id=\"errorTable\" class=\"ErrorMenuBox\">\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td valign=\"top\"><img src=\"");
out.print( request.getContextPath()  );
out.write("/common/images/error.gif\" border=\"0\" /></td>\r\n");

			// add additional arguments for error message if present
			String arg0 = (String) session.getAttribute("arg0_ftp");
			String arg1 = (String) session.getAttribute("arg1_ftp");
			String arg2 = (String) session.getAttribute("arg2_ftp");
			String arg3 = (String) session.getAttribute("arg3_ftp");
			// The highest non-null argument decides which branch runs and how many arguments are
			// passed. For example, arg0="a", arg1=null, arg2="c" and arg3=null selects the arg2
			// branch, which passes a, null and c. Any lower argument that is null is passed
			// through as null.
			if (arg3 != null)
			{
				out.write("\r\n\t\t\t\t\t\t<td>");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f5 = new MessageTag();
_jspx_th_bean_005fmessage_005f5.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f5.setParent(null);
_jspx_th_bean_005fmessage_005f5.setBundle("serviceResources");
// Takes the message key from the session value rather than a fixed key, so any entry of
// serviceResources can be shown here.
_jspx_th_bean_005fmessage_005f5.setKey(strerrormsg);
_jspx_th_bean_005fmessage_005f5.setArg0(arg0);
_jspx_th_bean_005fmessage_005f5.setArg1(arg1);
_jspx_th_bean_005fmessage_005f5.setArg2(arg2);
_jspx_th_bean_005fmessage_005f5.setArg3(arg3);
try {
  int _jspx_eval_bean_005fmessage_005f5 = _jspx_th_bean_005fmessage_005f5.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f5 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f5 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f5.release();
}
out.write("</td>\r\n");
			}
			else if (arg2 != null)
			{
				out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t\t<td>");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f6 = new MessageTag();
_jspx_th_bean_005fmessage_005f6.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f6.setParent(null);
_jspx_th_bean_005fmessage_005f6.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f6.setKey(strerrormsg);
_jspx_th_bean_005fmessage_005f6.setArg0(arg0);
_jspx_th_bean_005fmessage_005f6.setArg1(arg1);
_jspx_th_bean_005fmessage_005f6.setArg2(arg2);
try {
  int _jspx_eval_bean_005fmessage_005f6 = _jspx_th_bean_005fmessage_005f6.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f6 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f6 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f6.release();
}
out.write("</td>\r\n");
			}
			else if (arg1 != null)
			{
				out.write("\r\n\t\t\t\t\t\t<td>");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f7 = new MessageTag();
_jspx_th_bean_005fmessage_005f7.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f7.setParent(null);
_jspx_th_bean_005fmessage_005f7.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f7.setKey(strerrormsg);
_jspx_th_bean_005fmessage_005f7.setArg0(arg0);
_jspx_th_bean_005fmessage_005f7.setArg1(arg1);
try {
  int _jspx_eval_bean_005fmessage_005f7 = _jspx_th_bean_005fmessage_005f7.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f7 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f7 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f7.release();
}
out.write("</td>\r\n");
			}
			else if (arg0 != null)
			{
				out.write("\r\n\t\t\t\t\t\t<td>");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f8 = new MessageTag();
_jspx_th_bean_005fmessage_005f8.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f8.setParent(null);
_jspx_th_bean_005fmessage_005f8.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f8.setKey(strerrormsg);
_jspx_th_bean_005fmessage_005f8.setArg0(arg0);
try {
  int _jspx_eval_bean_005fmessage_005f8 = _jspx_th_bean_005fmessage_005f8.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f8 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f8 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f8.release();
}
out.write("</td>\r\n");
			}
			else
			{

				// No arguments are saved, so the key is resolved without placeholders.
				out.write("\r\n\t\t\t\t\t\t<td>");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f9 = new MessageTag();
_jspx_th_bean_005fmessage_005f9.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f9.setParent(null);
_jspx_th_bean_005fmessage_005f9.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f9.setKey(strerrormsg);
try {
  int _jspx_eval_bean_005fmessage_005f9 = _jspx_th_bean_005fmessage_005f9.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f9 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f9 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f9.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f9.release();
}
out.write("</td>\r\n");
			}

			// Remove error msg so that it is not forced to display in the next
			// requests
			session.removeAttribute("arg0_ftp");
			// The four argument attributes are cleared even when only some were set, so stale
			// arguments cannot attach to a later error key.
			session.removeAttribute("arg1_ftp");
			session.removeAttribute("arg2_ftp");
			session.removeAttribute("arg3_ftp");

			out.write("\r\n\t\t\t\t</tr>\r\n\t\t\t</table>\r\n");

			// The key itself is removed last, after the table is closed. The display flag is
			// already set, so the rest of this request still restores the saved selections.
			session.removeAttribute("errormsgftp");
		}

		out.write("\r\n\r\n<P class=\"simpleText\">");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f10 = new MessageTag();
_jspx_th_bean_005fmessage_005f10.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f10.setParent(null);
_jspx_th_bean_005fmessage_005f10.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f10.setKey("ftpform.initialTitle");
try {
  int _jspx_eval_bean_005fmessage_005f10 = _jspx_th_bean_005fmessage_005f10.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f10 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f10 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f10.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f10.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f10.release();
}
out.write("</P>\r\n<br>\r\n\r\n<form method=\"GET\" action=\"");
out.print( request.getContextPath()  );
// The form submits with GET to /ftp.do, only after confirmSubmit returns true. Fixed anonymous
// login values travel as hidden fields next to the visible inputs.
out.write("/ftp.do\" onsubmit=\"return confirmSubmit();\"\r\n\tclass=\"SourcesLargeMenuBox\" enctype=\"application/x-www-form-urlencoded\" accept-charset=\"UTF-8\">\r\n<table class=\"simpleTextColor\">\r\n\t<TBODY>\r\n\t\t<tr>\r\n\t\t\t<td width=\"383\"><INPUT type=\"hidden\" name=\"userName\"\r\n\t\t\t\tvalue=\"anonymous\"> <input type=\"hidden\" name=\"password\"\r\n\t\t\t\tvalue=\"anonymous@ftp.example\"> ");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f11 = new MessageTag();
_jspx_th_bean_005fmessage_005f11.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f11.setParent(null);
_jspx_th_bean_005fmessage_005f11.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f11.setKey("ftpform.geography");
try {
  int _jspx_eval_bean_005fmessage_005f11 = _jspx_th_bean_005fmessage_005f11.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f11 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f11 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f11.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f11.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f11.release();
}
out.write("<br>\r\n");

		// Radio buttons for Anonymous FTP default geography selections
		boolean fprodtrue = true;
		// only the first product with an FTP configuration supplies the radio buttons
		boolean fcont = true;

		// The same registry array feeds the radio loop here and is sorted in place later for the
		// product menu.
		ProductDescriptor prodDescs[] = inst.getProductRegistry();
		for(int pi=0;pi < prodDescs.length;pi++){	
			ProductDescriptor prodDesc =prodDescs[pi];
		      EServiceExtensionData serviceData =prodDesc.getEServiceExtensionData();
		      // fcont stops the search at the first product that has both extension data and an
		      // FTP configuration. A product with extension data but no FTP config does not clear
		      // fcont, so the search continues past it.
		      if (serviceData != null && fcont == true) { 
            	FtpConfig config = serviceData.getFtpConfig() ;
                if (config != null) {
            		// Writes one radio button per upload configuration of that product. The index
            		// i selects both the geography value and its label key from three-element
            		// arrays, in the order North America, EMEA, Asia Pacific. For example, a count
            		// of 2 yields the NA and EMEA buttons.
            		for (int i = 0; i < config.getFtpUploadConfigCount(); i++) {
					
						String geography[] = new String[3];

						geography[0] = "north_america";
						geography[1] = "emea";
						geography[2] = "asia_pacific";

						String geographyLabel[] = new String[3];

						geographyLabel[0] = "ftpform.NA";
						geographyLabel[1] = "ftpform.EMEA";
						geographyLabel[2] = "ftpform.AP";
						
		out.write("\r\n\t\t\t\t\t\t\t<label>\r\n");


						// After an error, each button is checked only if its value was saved under
						// geography. On a fresh visit, the first button is checked instead.
						if (display)
						{

		out.write("\r\n\t\t\t\t\t\t\t\t<input TYPE=\"radio\" VALUE=\"");
out.print( geography[i] );
out.write("\" NAME=\"geography\"\r\n\t\t\t\t\t\t\t\t");
out.print( isSelected(session, "geography", geography[i]) ? "checked" : "" );
out.write(">\r\n");

						}
						else
						{

							out.write("\t\r\n\t\t\t\t\t\t\t\t<input TYPE=\"radio\" VALUE=\"");
out.print( geography[i] );
out.write("\" NAME=\"geography\" \r\n\t\t\t\t\t\t\t\t");
// fprodtrue is true only for the first button written, because it is cleared right after each one.
// Exactly one default button is checked.
out.print( fprodtrue ? "checked" : "" );
out.write(">\r\n");

						}

						fprodtrue = false;
				
		out.write("\r\n\t\t\t\t\t\t\t\t");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f12 = new MessageTag();
_jspx_th_bean_005fmessage_005f12.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f12.setParent(null);
_jspx_th_bean_005fmessage_005f12.setBundle("serviceResources");
// The label key follows the same index as the value, so geography[i] and geographyLabel[i] must
// stay paired in order.
_jspx_th_bean_005fmessage_005f12.setKey(geographyLabel[i]);
try {
  int _jspx_eval_bean_005fmessage_005f12 = _jspx_th_bean_005fmessage_005f12.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f12 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f12 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f12.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f12.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f12.release();
}
out.write("\r\n\t\t\t\t\t\t\t</label>\r\n\t\t\t\t\t\t\t<br>\r\n");

					}
		            // Set only after a product with an FTP config has been handled, even if its
		            // upload config count is zero. That product then ends the radio section with
		            // no buttons.
		            fcont = false;
               }//endif config
		      }//endif serviceData
		}//end for
		
		// The server names for the three regions come from the serviceConfigParams bundle and are
		// written into hidden value attributes. Each subdirectory field is sent as a single space.
		out.write("\t\t\t\r\n\t\t\t\r\n\t\r\n\r\n\t\t\t<input type=\"hidden\" name=\"serverNameNA\" value=\"");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f13 = new MessageTag();
_jspx_th_bean_005fmessage_005f13.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f13.setParent(null);
_jspx_th_bean_005fmessage_005f13.setBundle("serviceConfigParams");
_jspx_th_bean_005fmessage_005f13.setKey("ftpform.NAserver");
try {
  int _jspx_eval_bean_005fmessage_005f13 = _jspx_th_bean_005fmessage_005f13.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f13 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f13 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f13.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f13.release();
}
out.write("\" size=\"40\"> \r\n\t\t\t<input type=\"hidden\" name=\"subdirNameNA\" value=\" \" size=\"40\"> \r\n\t\t\t<input type=\"hidden\" name=\"serverNameEMEA\" value=\"");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f14 = new MessageTag();
_jspx_th_bean_005fmessage_005f14.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f14.setParent(null);
_jspx_th_bean_005fmessage_005f14.setBundle("serviceConfigParams");
_jspx_th_bean_005fmessage_005f14.setKey("ftpform.EMEAserver");
try {
  int _jspx_eval_bean_005fmessage_005f14 = _jspx_th_bean_005fmessage_005f14.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f14 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f14 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f14.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f14.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f14.release();
}
out.write("\" size=\"40\"> \r\n\t\t\t<input type=\"hidden\" name=\"subdirNameEMEA\" value=\" \" size=\"40\"> \r\n\t\t\t<input type=\"hidden\" name=\"serverNameAP\" value=\"");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f15 = new MessageTag();
_jspx_th_bean_005fmessage_005f15.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f15.setParent(null);
_jspx_th_bean_005fmessage_005f15.setBundle("serviceConfigParams");
_jspx_th_bean_005fmessage_005f15.setKey("ftpform.APserver");
try {
  int _jspx_eval_bean_005fmessage_005f15 = _jspx_th_bean_005fmessage_005f15.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f15 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f15 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f15.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f15.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f15.release();
}
out.write("\" size=\"40\"> \r\n\t\t\t<input type=\"hidden\" name=\"subdirNameAP\" value=\" \" size=\"40\"></td>\r\n\r\n\t\t\t<td align=\"left\" valign=\"top\" width=\"941\">");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f16 = new MessageTag();
_jspx_th_bean_005fmessage_005f16.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f16.setParent(null);
_jspx_th_bean_005fmessage_005f16.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f16.setKey("ftp.productSelectionLabel");
try {
  int _jspx_eval_bean_005fmessage_005f16 = _jspx_th_bean_005fmessage_005f16.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f16 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f16 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f16.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f16.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f16.release();
}
out.write("<BR>\r\n");


		// Dropdown menu for Anonymous FTP
		fprodtrue = true;
		
		// A failure while sorting, or while reading product names, is now reported under the
		// registry step.
		location="ApplicationManager.getProductRegistry()";
		
		// Sorts prodDescs in place by product name. A product with a null name sorts after every
		// named product.
		Arrays.sort(prodDescs, new Comparator()
		{
			// compareTo is case-sensitive, so "Zeta" sorts before "alpha". With one null name,
			// compare(nullNamed, "A") gives 1 - 0 = 1 and places the null-named product later. Two
			// null names give 0.
			public int compare(Object o1, Object o2)
			{
				String pname1 = ((ProductDescriptor) o1).getProductName();
				String pname2 = ((ProductDescriptor) o2).getProductName();
				if (pname1 != null && pname2 != null)
				{
					return pname1.compareTo(pname2);
				}
				else
					return (pname1 == null ? 1 : 0) - (pname2 == null ? 1 : 0);
			}

		});

		// Unlike the radio section, every product with an FTP configuration gets an option, in the
		// sorted order.
		out.write("<SELECT name=\"ftpProducts\">");

		// Reading extension data from any product is reported under this step if it throws.
		location="ProductDescriptor.getEServiceExtensionData()";
		for(int i=0;i < prodDescs.length;i++){
			ProductDescriptor pd2 = prodDescs[i];

	        EServiceExtensionData serviceData =pd2.getEServiceExtensionData();
		    if (serviceData != null)        {		   
		    	FtpConfig config = serviceData.getFtpConfig();
		    	if (config != null)
				{
					// After an error, an option is marked selected when its product id was saved
					// under ftpProducts. On a fresh visit, the first product in name order with an
					// FTP config is preselected.
					if (display)
					{
		out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t<OPTION value=\"");
out.print( pd2.getProductId() );
out.write("\"\r\n\t\t\t\t\t\t\t\t");
out.print( ( isSelected(session, "ftpProducts", pd2.getProductId()) ? "selected" : "") );
out.write("> \r\n\t\t\t\t\t\t\t    ");
out.print( pd2.getProductName() );
out.write("\r\n");

					}
					else
					{
							out.write("\r\n\t\t\t\t\t\t\t    <OPTION value=\"");
out.print( pd2.getProductId() );
out.write("\" ");
out.print( (  fprodtrue ? "selected" : "") );
out.write(">");
out.print( pd2.getProductName() );
out.write("\r\n");

						// Cleared only in the default branch, which is the only branch that reads
						// it.
						fprodtrue = false;
					
					}
				
				}
		}//endif serviceData
	}//end for

out.write("\t\t\t\t\r\n\t\t\t\t</SELECT>\r\n\t\t\t</td>\r\n\t\t</tr>\r\n\t\t<tr>\r\n\t\t\t<td width=\"29%\"></td>\r\n\t\t</tr>\r\n\t\t<tr>\r\n\t\t\t<td width=\"383\">\r\n\t\t\t\t<label>\r\n\t\t\t\t\t");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f17 = new MessageTag();
_jspx_th_bean_005fmessage_005f17.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f17.setParent(null);
_jspx_th_bean_005fmessage_005f17.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f17.setKey("ftpform.fileNameTitle");
try {
  int _jspx_eval_bean_005fmessage_005f17 = _jspx_th_bean_005fmessage_005f17.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f17 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f17 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f17.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f17.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f17.release();
}
out.write("\r\n\t\t\t</td>\r\n\t\t\t<td width=\"941\">\r\n\t\t\t\t\t<input type=\"text\" name=\"fileName\"\r\n");

					// A missing directory yields an empty prefix and no separator. For example, a
					// directory of /tmp/out and a file name of c.zip give /tmp/out/c.zip on a
					// slash-separated system. A missing directory gives just c.zip, and both
					// missing give an empty field.
					String collectorOutputDir = (String) session.getAttribute("collectorOutputDir");
					collectorOutputDir = (collectorOutputDir == null ? "" : collectorOutputDir
					+ File.separator);
					String collectorFileName = (String) session.getAttribute("collectorFileName");
					collectorFileName = (collectorFileName == null ? "" : collectorFileName);
					String fileName = collectorOutputDir + collectorFileName;

					
out.write("\t\t\t\r\n\t\t\t\t\t\tvalue='");
// The value sits inside single quotes, which escapeHtml turns into &#39;, so a file name
// containing quotes cannot end the attribute early.
out.print( escapeHtml(fileName) );
out.write("' size=\"40\" class=\"simpleButton\">\r\n\t\t\t\t</label>\r\n\t\t\t</td>\r\n\t\t</tr>\r\n\t\t");
//  bean:define
DefineTag _jspx_th_bean_005fdefine_005f1 = new DefineTag();
// Captures the localized PMR instruction into pmrText, using the same push and pop buffering as
// ftpText. The instruction becomes the PMR field's default text.
_jspx_th_bean_005fdefine_005f1.setPageContext(pageContext);
_jspx_th_bean_005fdefine_005f1.setParent(null);
_jspx_th_bean_005fdefine_005f1.setId("pmrText");
try {
int _jspx_eval_bean_005fdefine_005f1 = _jspx_th_bean_005fdefine_005f1.doStartTag();
if (_jspx_eval_bean_005fdefine_005f1 != Tag.SKIP_BODY) {
  try {
    if (_jspx_eval_bean_005fdefine_005f1 != Tag.EVAL_BODY_INCLUDE) {
      out = pageContext.pushBody();
      _jspx_th_bean_005fdefine_005f1.setBodyContent((BodyContent)out);
      _jspx_th_bean_005fdefine_005f1.doInitBody();
    }
  do {
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f18 = new MessageTag();
_jspx_th_bean_005fmessage_005f18.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f18.setParent(_jspx_th_bean_005fdefine_005f1);
_jspx_th_bean_005fmessage_005f18.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f18.setKey("ftp.pmrInstruction");
try {
  int _jspx_eval_bean_005fmessage_005f18 = _jspx_th_bean_005fmessage_005f18.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f18 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f18 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f18.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f18.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f18.release();
}
  } while (_jspx_th_bean_005fdefine_005f1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  } finally {
    if (_jspx_eval_bean_005fdefine_005f1 != Tag.EVAL_BODY_INCLUDE) {
      out = pageContext.popBody();
    }
  }
}
if( _jspx_th_bean_005fdefine_005f1.doEndTag() == Tag.SKIP_PAGE ) return;
} finally {
  _jspx_th_bean_005fdefine_005f1.release();
}
String pmrText = null;
pmrText = ((String)pageContext.findAttribute("pmrText"));
out.write("\r\n\t\t<tr>\r\n\t\t\t<td width=\"383\">\r\n\t\t\t\t<label>\r\n\t\t\t\t\t");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f19 = new MessageTag();
_jspx_th_bean_005fmessage_005f19.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f19.setParent(null);
_jspx_th_bean_005fmessage_005f19.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f19.setKey("ftpform.pmrNumberTitle");
try {
  int _jspx_eval_bean_005fmessage_005f19 = _jspx_th_bean_005fmessage_005f19.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f19 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f19 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f19.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f19.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f19.release();
}
out.write("\r\n\t\t\t</td>\r\n\t\t\t<td width=\"941\">\r\n\t\t\t\t\t<input type=\"text\" name=\"pmrNo\"\r\n\t\t\t\t\t\tvalue=\"");
// While an error is shown, shows the pmrNo saved in the selections if there is one. Otherwise it
// shows the localized instruction captured in pmrText.
out.print( escapeHtml((!display || this.getText(session, "pmrNo") == null) ? pmrText
							: this.getText(session, "pmrNo")) );
// The submit button's id, invokeButton, is the element that disableOnClick and disableOnLoad
// target. Its label is written inside single quotes from the submitTitle message.
out.write("\" size=\"40\"\r\n\t\t\t\t\t\tclass=\"simpleButton\">\r\n\t\t\t\t</label>\r\n\t\t\t</td>\r\n\t\t</tr>\r\n\t\t<tr>\r\n\t\t</tr>\r\n\t\t<tr>\r\n\t\t\t<td width=\"383\"></td>\r\n\t\t\t<td width=\"941\">\r\n\t\t\t\t<label>\r\n\t\t\t\t\t<input id=\"invokeButton\" class=\"simpleButton\" type=\"submit\"\r\n\t\t\t\t\t\tvalue='");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f20 = new MessageTag();
_jspx_th_bean_005fmessage_005f20.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f20.setParent(null);
_jspx_th_bean_005fmessage_005f20.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f20.setKey("ftpform.submitTitle");
try {
  int _jspx_eval_bean_005fmessage_005f20 = _jspx_th_bean_005fmessage_005f20.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f20 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f20 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f20.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f20.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f20.release();
}
// Closes the form and writes the localized footer note in a smaller font.
out.write("' />\r\n\t\t\t\t</label>\r\n\t\t\t</td>\r\n\t\t</tr>\r\n\t</TBODY>\r\n</table>\r\n</form>\r\n<font size=\"-1\">");
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f21 = new MessageTag();
_jspx_th_bean_005fmessage_005f21.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f21.setParent(null);
_jspx_th_bean_005fmessage_005f21.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f21.setKey("ftp.message");
try {
  int _jspx_eval_bean_005fmessage_005f21 = _jspx_th_bean_005fmessage_005f21.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f21 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f21 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f21.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f21.doEndTag() == Tag.SKIP_PAGE) {
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f21.release();
}
out.write("</font>\r\n");


	} 
	catch (Exception e) 
	{

		// Turns any failure in the form into a new Exception. When location
		// is set, the message is the localized config error naming that step. Otherwise the
		// original message is rethrown. The original exception is carried forward as the cause.
		try
		{ 
			if(location!=null){
//  bean:define
DefineTag _jspx_th_bean_005fdefine_005f2 = new DefineTag();
// Captures the localized configuration error text, with location as its argument, into
// localizedErrorText. This uses the same buffering as the other define blocks.
_jspx_th_bean_005fdefine_005f2.setPageContext(pageContext);
_jspx_th_bean_005fdefine_005f2.setParent(null);
_jspx_th_bean_005fdefine_005f2.setId("localizedErrorText");
try {
int _jspx_eval_bean_005fdefine_005f2 = _jspx_th_bean_005fdefine_005f2.doStartTag();
if (_jspx_eval_bean_005fdefine_005f2 != Tag.SKIP_BODY) {
  try {
    if (_jspx_eval_bean_005fdefine_005f2 != Tag.EVAL_BODY_INCLUDE) {
      out = pageContext.pushBody();
      _jspx_th_bean_005fdefine_005f2.setBodyContent((BodyContent)out);
      _jspx_th_bean_005fdefine_005f2.doInitBody();
    }
  do {
//  bean:message
MessageTag _jspx_th_bean_005fmessage_005f22 = new MessageTag();
_jspx_th_bean_005fmessage_005f22.setPageContext(pageContext);
_jspx_th_bean_005fmessage_005f22.setParent(_jspx_th_bean_005fdefine_005f2);
_jspx_th_bean_005fmessage_005f22.setBundle("serviceResources");
_jspx_th_bean_005fmessage_005f22.setKey("service.error.config");
_jspx_th_bean_005fmessage_005f22.setArg0(location);
try {
  int _jspx_eval_bean_005fmessage_005f22 = _jspx_th_bean_005fmessage_005f22.doStartTag();
  if (_jspx_eval_bean_005fmessage_005f22 == BodyTag.EVAL_BODY_TAG) {
            throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
          }
  if (_jspx_eval_bean_005fmessage_005f22 != Tag.SKIP_BODY) {
    do {
    } while (_jspx_th_bean_005fmessage_005f22.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (_jspx_th_bean_005fmessage_005f22.doEndTag() == Tag.SKIP_PAGE) {
    // A SKIP_PAGE result here ends the request quietly, without the exception being rethrown.
    return;
  }
} finally {
  _jspx_th_bean_005fmessage_005f22.release();
}
  } while (_jspx_th_bean_005fdefine_005f2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  } finally {
    if (_jspx_eval_bean_005fdefine_005f2 != Tag.EVAL_BODY_INCLUDE) {
      out = pageContext.popBody();
    }
  }
}
if( _jspx_th_bean_005fdefine_005f2.doEndTag() == Tag.SKIP_PAGE ) return;
} finally {
  _jspx_th_bean_005fdefine_005f2.release();
}
String localizedErrorText = null;
localizedErrorText = ((String)pageContext.findAttribute("localizedErrorText"));
// The new exception carries the localized text as its message and the original failure as its
// cause.
throw new Exception(localizedErrorText, e);
}
throw new Exception(e.getMessage(), e);
		} catch (Exception e1) {

	      // This catch also receives the exceptions thrown just above, and wraps them once more
	      // with the same message. The final cause chain is therefore the wrapper, then the
	      // localized exception, then the original failure.
	      throw new Exception(e1.getMessage(), e1); 
            }
            
	}
// The closing tags are written only when the form body finished without an exception. After a
// rethrow, control goes straight to the outer catch.
out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
    } catch( Throwable t ) {
      // Discards buffered partial output so the error page does not start with half of this form.
      // This works because the buffer has not yet been flushed.
      if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();
      if( pageContext != null ) {
        // With the error page set when the page context was created, the Throwable is handed to
        // ../serviceError.jsp.
        pageContext.handlePageException( t );
      }
    } finally {
      // Runs on normal completion, on early SKIP_PAGE returns and after errors, returning the page
      // context to the factory.
      if(_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
