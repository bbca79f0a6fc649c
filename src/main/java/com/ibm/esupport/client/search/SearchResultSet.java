package com.ibm.esupport.client.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The answer of one service to a query: its documents, arranged as the service's "arrangement"
 * setting says (flat, category or product; the "productCategories" setting lists the categories
 * arranged by product in turn), or the error text of a service that failed.
 */
public class SearchResultSet
{
   private final ServiceCriteria service;
   private final ResultSetView view;
   private final String errorText;

   SearchResultSet(ServiceCriteria service, List<SearchDocument> documents, String errorText)
   {
      this.service = service;
      this.view = new ResultSetView(service.serviceId, documents);
      this.errorText = errorText;
   }

   /**
    * Null for a service that answered.
    */
   public String getErrorText()
   {
      return errorText;
   }

   public long getHitCount()
   {
      return view.getHitCount();
   }

   public boolean isIndexedByCategory()
   {
      return "category".equals(service.getSetting("arrangement"));
   }

   public ResultSetCategoryView[] getContentsByCategory()
   {
      String productCategories = service.getSetting("productCategories");
      List<String> byProduct =
         Arrays.asList(productCategories == null ? new String[0] : productCategories.split(","));
      List<ResultSetCategoryView> views = new ArrayList<ResultSetCategoryView>();
      for (Map.Entry<String, List<SearchDocument>> category
              : ResultSetView.group(view.getDocuments(), true).entrySet())
      {
         String name = category.getKey();
         views.add(new ResultSetCategoryView(view.getPath() + "/category/" + name, name,
                                             byProduct.contains(name), category.getValue()));
      }
      return views.toArray(new ResultSetCategoryView[views.size()]);
   }

   public boolean isIndexedByProduct()
   {
      return "product".equals(service.getSetting("arrangement"));
   }

   public ResultSetProductView[] getContentsByProduct()
   {
      return view.productViews();
   }

   public ResultSetView asView()
   {
      return view;
   }
}
