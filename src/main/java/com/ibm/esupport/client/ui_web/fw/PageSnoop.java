/*
 * Logs, at debug level, what a JSP page sees: one line for each session attribute and one for each
 * request parameter, with its value. Both methods return at once when debug logging is off.
 */
package com.ibm.esupport.client.ui_web.fw;

import java.util.Arrays;
import java.util.Enumeration;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Traces what a page sees: each session attribute and request parameter, name and value, at debug
 * level.
 */
public class PageSnoop
{
   private static final Log log = LogFactory.getLog(PageSnoop.class);

   private final PageContext pageContext;

   public PageSnoop(PageContext pageContext)
   {
      this.pageContext = pageContext;
   }

   public void traceSessionAttributes()
   {
      HttpSession session = pageContext.getSession();
      if (!log.isDebugEnabled())
         return;
      for (Enumeration names = session.getAttributeNames(); names.hasMoreElements();)
      {
         String name = (String)names.nextElement();
         // The value is joined by string concatenation, so the log shows each attribute's
         // toString.
         log.debug("session attribute " + name + " = " + session.getAttribute(name));
      }
   }

   public void traceRequestParameters()
   {
      if (!log.isDebugEnabled())
         return;
      ServletRequest request = pageContext.getRequest();
      for (Enumeration names = request.getParameterNames(); names.hasMoreElements();)
      {
         String name = (String)names.nextElement();
         // Arrays.toString prints every value of a repeated parameter, such as "[a, b]", where
         // getParameter would give only the first.
         log.debug("request parameter " + name + " = "
                   + Arrays.toString(request.getParameterValues(name)));
      }
   }
}
