package com.ibm.esupport.client.search.ui_web;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Shows the result view that the navigator stored in the session's "search_result" map under the
 * "selection_path" parameter; results.jsp says so where there is none.
 */
public class GetSelectedResultsAction extends Action
{
   public ActionForward execute(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request, HttpServletResponse response)
   {
      Map resultViews = (Map)request.getSession().getAttribute("search_result");
      if (resultViews != null)
         request.setAttribute("resultView", resultViews.get(request.getParameter("selection_path")));
      return mapping.findForward("results");
   }
}
