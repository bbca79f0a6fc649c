package com.ibm.esupport.client.search.ui_web;

import com.ibm.esupport.client.search.SearchAgent;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * Starts a search for the "query" parameter, replacing the session's earlier one, and shows the
 * navigator; with stop=true, stops the session's search instead. A blank query goes back to the
 * search form with a message.
 */
public class SubmitSearchAction extends Action
{
   public ActionForward execute(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request, HttpServletResponse response)
      throws Exception
   {
      HttpSession session = request.getSession();
      SearchAgent searchAgent = (SearchAgent)session.getAttribute("searchAgent");
      boolean stop = "true".equals(request.getParameter("stop"));
      String query = request.getParameter("query");
      if (!stop && (query == null || query.trim().length() == 0))
      {
         ActionMessages messages = new ActionMessages();
         messages.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("search.error.blankQuery"));
         saveErrors(request, messages);
         return mapping.findForward("form");
      }
      if (searchAgent != null)
         searchAgent.terminate();
      if (!stop)
      {
         session.removeAttribute("search_result");
         searchAgent = new SearchAgent(query.trim());
         session.setAttribute("searchAgent", searchAgent);
         searchAgent.start();
      }
      return mapping.findForward("navigator");
   }
}
