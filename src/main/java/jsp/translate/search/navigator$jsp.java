package jsp.translate.search;

import com.ibm.esupport.client.LocaleUtility;
import com.ibm.esupport.client.search.QueryStatus;
import com.ibm.esupport.client.search.RequestStatus;
import com.ibm.esupport.client.search.ResultSetCategoryView;
import com.ibm.esupport.client.search.ResultSetProductView;
import com.ibm.esupport.client.search.ResultSetView;
import com.ibm.esupport.client.search.SearchAgent;
import com.ibm.esupport.client.search.SearchResultSet;
import com.ibm.esupport.client.search.ui_web.ResultCatalog;
import com.ibm.esupport.client.search.ui_web.ResultCategory;
import com.ibm.esupport.client.search.ui_web.Utilities;
import com.ibm.esupport.client.ui_web.fw.PageSnoop;
import com.ibm.osg.webapp.jsp.BaseHttpJspPage;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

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
import javax.servlet.jsp.tagext.BodyContent;

import org.apache.struts.taglib.bean.DefineTag;
import org.apache.struts.taglib.bean.MessageTag;

public class navigator$jsp extends BaseHttpJspPage
{

  /**
   * Session attribute under which the map of stashed result views is kept.
   */
  final static String ResultObjectKey = "search_result";
  /**
   * Query parameter name that carries the hex-encoded selection path in each tree link.
   */
  final static String SelectedResultKey = "selection_path";

  /**
   * Must match the JavaScript variable that addRoot's result is assigned to in the page body,
   * since top-level nodes name it as their parent.
   */
  final static String RootNodeName = "root_node";
  /**
   * Request attribute holding the suffix appended to nodes of incomplete requests; _jspService
   * sets it before the tree is built.
   */
  final static String IncompleteStatusTextKey = "incompleteStatusText";

  /**
   * Loaded once per page instance; getString throws MissingResourceException for an absent key.
   */
  private ResourceBundle messagesBundle =
     ResourceBundle.getBundle(
           "com.ibm.esupport.client.resources.SearchResources");

  /**
   * Returns null when this session has no search agent; _jspService then forwards to the welcome
   * page.
   */
  private SearchAgent getSearchAgent(HttpSession session)
  {
     return (SearchAgent)session.getAttribute("searchAgent");
  }

  /**
   * The text is inserted as is, so callers pass it already HTML-escaped. A negative count leaves
   * the text bare: count 1234 gives the text followed by the navigator.resultstext pattern filled
   * with the formatted count in bold parentheses, while count -2 gives just the text.
   */
  private String composeHitCountLabel(String text, long count)
  {
     // Only a count >= 0 is shown as a hit count.
     StringBuffer label = new StringBuffer(text.length() + 32);

     label.append(text);
     if (count >= 0)
     {
        // Obtain the results pattern from the resource bundle.
        String resultsText =
           messagesBundle.getString("navigator.resultstext");
        // Convert hit count to international-friendly string.
        String hitCountText = Utilities.formatHitCount(count);
        // Now format the hit count into the pattern.
        String hitCountLabel =
           MessageFormat.format(resultsText, hitCountText);
        label.append(" (<b>");
        label.append(hitCountLabel);
        label.append("</b>)");
     }

     return label.toString();
  }

  /**
   * The parameter uses the same encoding as memoResultView, so the action can find the stashed
   * view from the parameter value alone.
   */
  private String composeNodeLink(ResultSetView view)
  {
     StringBuffer buf = new StringBuffer(96);
     buf.append("getSelectedResults.do?");
     buf.append(SelectedResultKey);
     buf.append('=');
     buf.append(encodeSelectionPath(view.getPath()));
     return buf.toString();
  }

  /**
   * Each char becomes its hex code point without padding: "a/" gives "612f" and a tab gives "9".
   * The output holds only 0-9 and a-f, so it goes into a URL or map key without further escaping.
   * Capacity: 8 chars reserve 8*2*5/4 = 20.
   */
  private String encodeSelectionPath(String selectionPath)
  {
     StringBuffer buf = new StringBuffer(selectionPath.length() * 2 * 5 / 4);

     for (int i = 0; i < selectionPath.length(); i++)
     {
        buf.append(Integer.toHexString(selectionPath.charAt(i)));
     }

     return buf.toString();
  }

  /**
   * Returns null for null. Replaces the five characters that can end text or a quoted attribute
   * value in HTML.
   */
  private static String escapeHtml(String s)
  {
     if (s == null)
        return null;
     StringBuffer buf = new StringBuffer(s.length() + 16);
     for (int i = 0; i < s.length(); i++)
     {
        char c = s.charAt(i);
        switch (c)
        {
           case '&':  buf.append("&amp;");  break;
           case '<':  buf.append("&lt;");   break;
           case '>':  buf.append("&gt;");   break;
           case '"':  buf.append("&quot;"); break;
           case '\'': buf.append("&#39;");  break;
           default:   buf.append(c);
        }
     }
     return buf.toString();
  }

  private static String escapeJavaScript(String s)
  {
     if (s == null)
        return null;
     StringBuffer buf = new StringBuffer(s.length() + 16);
     for (int i = 0; i < s.length(); i++)
     {
        char c = s.charAt(i);
        switch (c)
        {
           case '\\':     buf.append("\\\\");   break;
           case '"':      buf.append("\\\"");   break;
           case '\'':     buf.append("\\'");    break;
           case '\n':     buf.append("\\n");    break;
           case '\r':     buf.append("\\r");    break;
           case '<':      buf.append("\\u003c"); break;
           case '>':      buf.append("\\u003e"); break;
           case '\u2028': buf.append("\\u2028"); break;
           case '\u2029': buf.append("\\u2029"); break;
           default:       buf.append(c);
        }
     }
     return buf.toString();
  }

  /**
   * Created on first use and stored in the session; later calls return the same map. Nothing here
   * removes entries.
   */
  private HashMap getResultObjectMap(PageContext pageContext)
  {
     // Obtain a mapping of result view objects stored in the session.
     HashMap resultObjectMap = (HashMap)pageContext.getSession().getAttribute(
           ResultObjectKey);
     if (resultObjectMap == null)
     {
        // Have not yet visited the navigator page, so create the map
        // of result objects.
        resultObjectMap = new HashMap();
        // Add it to the session.
        pageContext.getSession().setAttribute(ResultObjectKey, resultObjectMap);
     }

     return resultObjectMap;
  }

  /**
   * A view with the same path replaces the earlier entry, so each refresh of this page overwrites
   * rather than duplicates.
   */
  private void memoResultView(PageContext pageContext, ResultSetView resultView)
  {
     // Encode the result view's selection path for use as a key in the result object map.
     String key = encodeSelectionPath(resultView.getPath());
     // Get the result object map from the session.
     HashMap resultObjectMap = getResultObjectMap(pageContext);
     // Stash the result view.  This will be obtained later when a link click
     // results in a getSelectedResults action.
     resultObjectMap.put(key, resultView);
  }

/**
 * ------------------------
 *         Argument
 *  name       type           description
 * -------------------------------------------------------
 *  out     JspWriter  The current stream to print output to.
 *  parent  String     "var" name of the parent node.
 *  var     String     The variable name of the new node.
 *  text    String     The text of the new node.
 */
  private void doNode(JspWriter out, String parent, String var, String text)
     throws java.io.IOException
  {
     // Node without a link.
     doNode(out, parent, var, text, "");
  }

/**
 * ------------------------
 *         Argument
 *  name        type          description
 * --------------------------------------------------------
 *  out        JspWriter  The current stream to print output to.
 *  parent     String     "var" name of the parent node.
 *  var        String     The variable name of the new node.
 *  text       String     The text of the new node.
 *  opennodeID String     The link of the new node, or "" for none.
 */
  private void doNode(JspWriter out, String parent,
                      String var, String text, String opennodeID)
     throws java.io.IOException
  {
     // Emits one statement such as: var = addItem(parent, "../common/images/onepix.gif", "text",
     // "link"); Only text is escaped; var, parent and opennodeID are printed as given. Links from
     // composeNodeLink contain no quote or backslash.
     out.print("\t");
     out.print(var);

     out.print(" = addItem(");
     out.print(parent);

     out.print(",\n\t\t");
     out.print("\"../common/images/onepix.gif\"");

     out.print(",\n\t\t");
     out.print("\"");
     out.print(escapeJavaScript(text));
     out.print("\",\n\t\t");

     out.print("\"");
     out.print(opennodeID);
     out.print("\");\n");
  }

  private void doResultSetCategoryView(PageContext pageContext,
                                       ResultSetCategoryView view,
                                       String parent)
     throws java.io.IOException
  {
     // The result set view objects must also be stored in the
     // result view map keyed by path, so that the selection event (according to
     // its path) will yield the desired result set view.
     String category =
        view.categoryIsDefault()
        ? messagesBundle.getString("navigator.uncategorizedCategoryName")
        : view.getCategoryName();
     // Friendly name for the category node.
     String var =
        Utilities.stripAndReplace(category) + '_' + parent;
     // Store the result view in a map within the session so that the correct
     // view is available when the user clicks a link.  The hyperlink includes
     // the encoded selection path, which is used as the map key.
     memoResultView(pageContext, view);

     // Label and link are built first and then cut back: without a hit count the label is the bare
     // name, and with a count of 0 or a product index the node gets no link.
     String text = composeHitCountLabel(escapeHtml(category), view.getHitCount());
     String opennodeID = composeNodeLink(view);

     if (!view.hasHitCount())
     {
        text = escapeHtml(category);
     }
     else if (view.getHitCount() == 0  ||  view.isIndexedByProduct())
     {
        // Indicate the absence of a link.
        opennodeID = "";
     }

     doNode(pageContext.getOut(), parent, var, text, opennodeID);

     // Product children are listed only under a product-indexed category with a nonzero count;
     // they carry the links the category node lacks.
     if (view.isIndexedByProduct()  &&  view.getHitCount() != 0)
     {
        ResultSetProductView[] productViews = view.getContentsByProduct();
        for (int i = 0; i < productViews.length; i++)
        {
           doResultSetProductView(pageContext, productViews[i], var);
        }
     }
  }

  private void doResultSetProductView(PageContext pageContext,
                                      ResultSetProductView view,
                                      String parent)
     throws java.io.IOException
  {
     // The product node appears beneath its parent node in the hierarchy.
     String product = view.getProductName();
     // Friendly name for the product node.
     String var =
        Utilities.stripAndReplace(product) + '_' + parent;
     // Store the result view in a map within the session so that the correct
     // view is available when the user clicks a link.  The hyperlink includes
     // the encoded selection path, which is used as the map key.
     memoResultView(pageContext, view);

     String text = composeHitCountLabel(escapeHtml(product), view.getHitCount());
     String opennodeID = composeNodeLink(view);

     // As for categories, but a product node never has children, so only a zero count removes its
     // link.
     if (!view.hasHitCount())
     {
        text = escapeHtml(product);
     }
     else if (view.getHitCount() == 0)
     {
        // Indicate the absence of a link.
        opennodeID = "";
     }

     doNode(pageContext.getOut(), parent, var, text, opennodeID);
  }

  private void doRequestStatus(PageContext pageContext,
                               RequestStatus requestStatus,
                               String parent)
     throws java.io.IOException
  {
     String var = null;
     SearchAgent searchAgent = getSearchAgent(pageContext.getSession());

     // For display, use service name rather than ID.
     String serviceId = requestStatus.serviceCriteria.serviceId;
     String serviceName = requestStatus.serviceCriteria.getServiceName();

     var = Utilities.stripAndReplace(serviceName);

     // initialize the text string for the node
     String text = escapeHtml(serviceName);
     String opennodeID = "";

     // A request counts as incomplete until it is complete and not terminated; a terminated
     // request is shown as incomplete even if it finished.
     boolean isIncompleteRequest = true;

     if (requestStatus.isComplete()  &&  !requestStatus.wasTerminated())
     {
        isIncompleteRequest = false;
     }

     // The suffix is the request attribute composed in _jspService, so it reads as stopped or in
     // progress.
     if (isIncompleteRequest)
     {
        // If there was no response from the request then use the incomplete status.
        text = escapeHtml(serviceName) +
               pageContext.getRequest().getAttribute(IncompleteStatusTextKey);
     }
     else
     {
        // A failed service shows its error text, or the message of the exception thrown while
        // fetching it, in bold after the name; the node has no link.
        if (!requestStatus.isSuccess())
        {
           String errorText;

           try
           {
              errorText = searchAgent.getResults(serviceId).getErrorText();
           }
           catch (Exception e)
           {
              errorText = e.getMessage();
           }
           text = escapeHtml(serviceName) + " (<b>" + escapeHtml(errorText) + ".</b>)";
           // Double quotes would end the JavaScript string literal.
           if (text.indexOf('"') >= 0)
              text = text.replace('"', '\'');
        }
        else
        {
           SearchResultSet searchResultSet = null;

           try
           {
              // Get the result set from the agent that represents this service.
              searchResultSet = searchAgent.getResults(serviceId);
           }
           catch (Exception e)
           {
              // A fetch failure ends the node here, without a link and without children.
              text = escapeHtml(serviceName) + " (<b>" + escapeHtml(e.getMessage()) + ".</b>)";
              doNode(pageContext.getOut(), parent, var, text);
              return;
           }
           // In category and product arrangements the service node itself has no link; its
           // children get the counts and the links.
           if (searchResultSet.isIndexedByCategory())
           {
              doNode(pageContext.getOut(), parent, var, text, opennodeID);
              ResultSetCategoryView[] contentsByCategory =
                 searchResultSet.getContentsByCategory();
              for (int i = 0; i < contentsByCategory.length; i++)
              {
                 doResultSetCategoryView(pageContext, contentsByCategory[i], var);
              }
              return;
           }
           if (searchResultSet.isIndexedByProduct())
           {
              doNode(pageContext.getOut(), parent, var, text, opennodeID);
              ResultSetProductView[] contentsByProduct =
                 searchResultSet.getContentsByProduct();
              for (int i = 0; i < contentsByProduct.length; i++)
              {
                 doResultSetProductView(pageContext, contentsByProduct[i], var);
              }
              return;
           }
           // Result arrangement is "flat".
           ResultSetView resultView = searchResultSet.asView();
           // Store the result view in a map within the session so that the correct
           // view is available when the user clicks a link.  The hyperlink includes
           // the encoded selection path, which is used as the map key.
           memoResultView(pageContext, resultView);
           // The label shows the count only when it is zero or more, while the link is given for
           // counts above zero and for -2. So -2 yields a link on the bare name, 0 a count without
           // a link, and -1 neither.
           text = composeHitCountLabel(escapeHtml(serviceName), searchResultSet.getHitCount());
           // Positive hit counts and the special count -2 get a link.
           if (searchResultSet.getHitCount() > 0  ||
               searchResultSet.getHitCount() == -2)
              opennodeID = composeNodeLink(resultView);
        }
     }

     // add item to the tree
     doNode(pageContext.getOut(), parent, var, text, opennodeID);
  }

  private void doResultCategoryRequestStatus(PageContext pageContext,
                                             ResultCategory category,
                                             String parent)
     throws java.io.IOException
  {
     RequestStatus[] requests = category.requestStatus;
     for (int i = 0; i < requests.length; i++)
     {
        doRequestStatus(pageContext, requests[i], parent);
     }
  }

  private void doResultCategory(PageContext pageContext,
                                ResultCategory category,
                                String parent)
     throws java.io.IOException
  {
     // A default category adds no level of its own: its requests become direct children of the
     // parent.
     if (category.isDefault())
     {
        // There is no category name because this is the default category.
        // Add the request status objects contained in this category to the
        // current hierarchy level.
        doResultCategoryRequestStatus(pageContext, category, parent);
        return;
     }

     // The category node is named after the category.
     String var =
        Utilities.stripAndReplace(category.categoryName) + '_' + parent;
     doNode(pageContext.getOut(), parent, var, escapeHtml(category.categoryName));

     // A category with subcategories lists only those; its own requestStatus array is not read in
     // that case.
     if (category.hasSubCategories())
     {
        for (int i = 0; i < category.subCategories.length; i++)
        {
           doResultCategory(pageContext, category.subCategories[i], var);
        }
     }
     else
     {
        // Category node has no subCategories.  Put all of this
        // category's RequestStatus objects beneath it in the node hierarchy.
        doResultCategoryRequestStatus(pageContext, category, var);
     }
  }

      private static boolean _jspx_inited = false;

  public final void _jspx_init() throws JspException
  {
  }

      public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException
  {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {

      // Checked twice so _jspx_init runs once; the flag is static and shared by all instances.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context creates the writer so output is encoded as UTF-8, matching the
      // meta tag below.
      response.setContentType("text/html;charset=utf-8");
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n");
      out.write("\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\r\n<link href=\"../common/theme/Master.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n<link href=\"theme/Search.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n");
      out.write("\r\n<link href=\"theme/aconsole.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n");
      out.write("\r\n\r\n");
      // Tracing
PageSnoop snoop = new PageSnoop(pageContext);
snoop.traceSessionAttributes();
snoop.traceRequestParameters();
      out.write("\r\n");

//1. This message will be displayed when the user stops search.
//2.  Define a tag to get the matching key/value from the properties file.
 {
    // The define tag evaluates the nested message tag as its body and stores the result under the
    // id "searchstopped", which findAttribute reads back below.
    DefineTag _jsp_defineTag_0 = new DefineTag();
    _jsp_defineTag_0.setPageContext(pageContext);
    _jsp_defineTag_0.setParent( null );
    _jsp_defineTag_0.setId( "searchstopped");
    try {
    int _jsp_eval_defineTag_0 = _jsp_defineTag_0.doStartTag();
    if (_jsp_eval_defineTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      try {
      if( _jsp_eval_defineTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE ){
        out = pageContext.pushBody();
        _jsp_defineTag_0.setBodyContent((BodyContent) out);
        _jsp_defineTag_0.doInitBody();
      }
      do {
        {
    MessageTag _jsp_messageTag_1 = new MessageTag();
    _jsp_messageTag_1.setPageContext(pageContext);
    _jsp_messageTag_1.setParent( _jsp_defineTag_0 );
    _jsp_messageTag_1.setBundle( "searchResources");
    _jsp_messageTag_1.setKey( "navigator.searchstopped");
    try {
    int _jsp_eval_messageTag_1 = _jsp_messageTag_1.doStartTag();
    if (_jsp_eval_messageTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    if (_jsp_eval_messageTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
      } while (_jsp_messageTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jsp_messageTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
    } finally {
    _jsp_messageTag_1.release();
    }
}
      } while (_jsp_defineTag_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      } finally {
      if( _jsp_eval_defineTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE ){
        out = pageContext.popBody();
      }
      }
    }
    if (_jsp_defineTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
    } finally {
    _jsp_defineTag_0.release();
    }
 }
 // Both messages must be read before the incomplete status text is composed further down.
 String searchstopped = (String)pageContext.findAttribute("searchstopped");
      out.write("\r\n");

//3. This message will be displayed when the results are still in progress.
//4.  Define a tag to get the matching key/value from the properties file.
 {
    DefineTag _jsp_defineTag_2 = new DefineTag();
    _jsp_defineTag_2.setPageContext(pageContext);
    _jsp_defineTag_2.setParent( null );
    _jsp_defineTag_2.setId( "resultsinprogress");
    try {
    int _jsp_eval_defineTag_2 = _jsp_defineTag_2.doStartTag();
    if (_jsp_eval_defineTag_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      try {
      if( _jsp_eval_defineTag_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE ){
        out = pageContext.pushBody();
        _jsp_defineTag_2.setBodyContent((BodyContent) out);
        _jsp_defineTag_2.doInitBody();
      }
      do {
        {
    MessageTag _jsp_messageTag_3 = new MessageTag();
    _jsp_messageTag_3.setPageContext(pageContext);
    _jsp_messageTag_3.setParent( _jsp_defineTag_2 );
    _jsp_messageTag_3.setBundle( "searchResources");
    _jsp_messageTag_3.setKey( "navigator.resultsinprogress");
    try {
    int _jsp_eval_messageTag_3 = _jsp_messageTag_3.doStartTag();
    if (_jsp_eval_messageTag_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    if (_jsp_eval_messageTag_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
      } while (_jsp_messageTag_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jsp_messageTag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
    } finally {
    _jsp_messageTag_3.release();
    }
}
      } while (_jsp_defineTag_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      } finally {
      if( _jsp_eval_defineTag_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE ){
        out = pageContext.popBody();
      }
      }
    }
    if (_jsp_defineTag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
    } finally {
    _jsp_defineTag_2.release();
    }
 }
 String resultsinprogress = (String)pageContext.findAttribute("resultsinprogress");
      out.write("\r\n");

SearchAgent searchAgent = null;

   boolean searchStopped;
   QueryStatus status;

   // don't allow anyone to jump into the middle
   if ( (searchAgent = getSearchAgent(session)) == null )
   {
      // no search agent yet, so go to the welcome page of the user's language
      out.clearBuffer();
      String localeFolder = "nl/" + LocaleUtility.getLanguageFolder(request.getLocale());
      pageContext.forward(localeFolder + "/welcome.jsp");
      return;
   }

      // refresh the page if search is still active, else stop
      // so we don't get into an infinite reload loop
      searchStopped = false;
      // This status decides both the one-second refresh and the stop link; both appear only while
      // the query is neither complete nor terminated.
      status = searchAgent.inquireStatus();
      if (status.wasTerminated())
      {
         // search was terminated
         searchStopped = true;
      }
      else
      {
         // search not terminated, check for results
         if (!status.isQueryComplete())
         {
            // search not terminated, no results yet, keep refreshing
            out.write(
            "\t\t\r\n" +
            "\t\t\t<META HTTP-EQUIV=\"refresh\" content=\"1;URL=navigator.jsp\">\r\n"
            );
         }
      }

      /**
       * Set the incomplete status text to reflect whether the search
       * was stopped or is still in progress.
       */
      request.setAttribute(IncompleteStatusTextKey,
                           " (<b>" +
                           (searchStopped ? searchstopped : resultsinprogress) +
                           "</b>)" );

      out.write("\r\n</HEAD>\r\n\r\n");

   String userAgent = request.getHeader("User-Agent");
   // Only the body class differs; Internet Explorer is detected by "msie" in the User-Agent
   // header, ignoring case.
   if (userAgent != null && userAgent.toLowerCase().indexOf("msie") != -1) {
out.write("<body class=\"navtree-ie\">");
   } else {
out.write("<body class=\"navtree-mozilla\">");
   }
      out.write("\r\n\r\n\r\n<script type=\"text/javascript\" language=\"Javascript\" src=\"../common/scripts/aptree.js\"></script>\r\n\r\n<script type=\"text/javascript\" language=\"Javascript 1.2\">\r\nsetShowExpanders(true);\r\n//setExpandDepth(1);\r\nsetKeepState(true);\r\nsetShowHealth(false);\r\nsetInTable(false);\r\nsetTargetFrame(\"results\");\r\nopenFolder = \"../common/images/open_folder.gif\";\r\nclosedFolder = \"../common/images/closed_folder.gif\";\r\nplusIcon = \"../common/images/lplus.gif\";\r\nminusIcon = \"../common/images/lminus.gif\";\r\nblankIcon = \"../common/images/blank20.gif\";\r\n</script>\r\n");

   // Show the stop link while the search is still running.
   if ((!searchStopped) && (status != null) && (!status.isQueryComplete()))
   {
out.write("\r\n\t<table>\r\n\t\t<tr><td>\r\n\t\t\t<font size=\"2\">\r\n\t\t\t<a href=\"submit.do?stop=true\" target=\"search_panel\" >\r\n\t\t\t\t<img src=\"../common/images/stop.gif\" border=\"0\" alt=\"");
 {
    MessageTag _jsp_messageTag_4 = new MessageTag();
    _jsp_messageTag_4.setPageContext(pageContext);
    _jsp_messageTag_4.setParent( null );
    _jsp_messageTag_4.setBundle( "searchResources");
    _jsp_messageTag_4.setKey( "navigator.stopsearchbuttonalt");
    try {
    int _jsp_eval_messageTag_4 = _jsp_messageTag_4.doStartTag();
    if (_jsp_eval_messageTag_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    if (_jsp_eval_messageTag_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
      } while (_jsp_messageTag_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jsp_messageTag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
    } finally {
    _jsp_messageTag_4.release();
    }
 }
out.write("\">\r\n\t\t\t\t");
 {
    MessageTag _jsp_messageTag_5 = new MessageTag();
    _jsp_messageTag_5.setPageContext(pageContext);
    _jsp_messageTag_5.setParent( null );
    _jsp_messageTag_5.setBundle( "searchResources");
    _jsp_messageTag_5.setKey( "navigator.stopsearching");
    try {
    int _jsp_eval_messageTag_5 = _jsp_messageTag_5.doStartTag();
    if (_jsp_eval_messageTag_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
    if (_jsp_eval_messageTag_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
      } while (_jsp_messageTag_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jsp_messageTag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
    } finally {
    _jsp_messageTag_5.release();
    }
 }
out.write("\r\n\t\t\t</a>\r\n\t\t\t</font>\r\n\t\t</td></tr>\r\n\t</table>\r\n");
}
      // addRoot's result is assigned to root_node, the name RootNodeName passes as parent to the
      // top-level nodes.
      out.write("\r\n<script type=\"text/javascript\" language=\"Javascript 1.2\">\r\nroot_node = addRoot('../common/images/popup.gif', \"");
      // True means the tag asked to skip the rest of the page.
      if (_jspx_meth_message_0(pageContext))
        return;
      out.write("\", \"\");\r\n");


try
{

// searchAgent is non-null here, since a missing agent forwarded and returned above.
if (searchAgent != null)
{
   RequestStatus[] requests = status.getRequestStatus();
   ResultCatalog catalog = new ResultCatalog(requests);
   Iterator catalogIterator = catalog.iterator();
   while (catalogIterator.hasNext())
   {
      ResultCategory category = (ResultCategory)catalogIterator.next();
      doResultCategory(pageContext, category, RootNodeName);
   }

out.write("\r\n");
// initialize() runs only after every addItem call has been written.
out.write("initialize()\r\n");
}

}
 catch (Exception e)
 {
    // If building the tree throws, the trace is printed and initialize() is skipped, but the
    // closing script and body tags are still written.
    e.printStackTrace();
 }

      out.write("  \r\n</script>\r\n\r\n</BODY>\r\n</HTML>\r\n");
    } catch (Throwable t) {
      // Any other failure discards buffered output before the container's error handling; the page
      // context is released on every path.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Writes the root label from navigator.searchresults; returns true only when the tag's end asks
   * to skip the page.
   */
  private boolean _jspx_meth_message_0(PageContext pageContext)
    throws Throwable
  {
    PageContext _jspx_page_context = pageContext;
    //  message_0
 {
      MessageTag _jsp_messageTag_6 = new MessageTag();
      _jsp_messageTag_6.setPageContext(_jspx_page_context);
      _jsp_messageTag_6.setParent( null );
      _jsp_messageTag_6.setBundle( "searchResources");
      _jsp_messageTag_6.setKey( "navigator.searchresults");
      try {
        int _jsp_eval_messageTag_6 = _jsp_messageTag_6.doStartTag();
        if (_jsp_eval_messageTag_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) throw new JspTagException("Since tag handler class org.apache.struts.taglib.bean.MessageTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
        if (_jsp_eval_messageTag_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
          } while (_jsp_messageTag_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jsp_messageTag_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
      } finally {
        _jsp_messageTag_6.release();
      }
 }
    return false;
  }

}
