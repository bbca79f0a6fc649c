package com.ibm.esupport.client.service;

import com.ibm.esupport.client.ui_web.fw.ApplicationManager;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * What the actions of the service forms share.
 */
public abstract class ServiceAction extends Action
{
   protected ApplicationManager getApplicationManager()
   {
      return (ApplicationManager)getServlet().getServletContext()
         .getAttribute(ApplicationManager.CONTEXT_KEY);
   }

   /**
    * The parameter's value without surrounding blanks, "" where it is missing.
    */
   protected static String getParameter(HttpServletRequest request, String name)
   {
      String value = request.getParameter(name);
      return value == null ? "" : value.trim();
   }

   /**
    * Shows the form again with the message of that key and its arguments, and with the submitted
    * entries kept: the session attributes errormsg&lt;suffix&gt;, arg0_&lt;suffix&gt; to
    * arg3_&lt;suffix&gt; and the selections (parameter name to values) that the form page reads.
    */
   protected ActionForward showFormAgain(ActionMapping mapping, HttpServletRequest request,
                                         String suffix, String selections, String key,
                                         String... args)
   {
      HttpSession session = request.getSession();
      session.setAttribute("errormsg" + suffix, key);
      for (int i = 0; i < 4; i++)
         session.setAttribute("arg" + i + "_" + suffix, i < args.length ? args[i] : null);
      session.setAttribute(selections, new HashMap(request.getParameterMap()));
      return mapping.findForward("form");
   }
}
