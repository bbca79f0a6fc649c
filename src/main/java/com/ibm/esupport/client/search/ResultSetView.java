package com.ibm.esupport.client.search;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A part of a service's results that can be shown on its own: the whole result set, one category,
 * or one product. Its path names it uniquely within a search.
 */
public class ResultSetView
{
   private final String path;
   private final List<SearchDocument> documents;

   ResultSetView(String path, List<SearchDocument> documents)
   {
      this.path = path;
      this.documents = documents;
   }

   public String getPath()
   {
      return path;
   }

   public List<SearchDocument> getDocuments()
   {
      return documents;
   }

   /**
    * The number of documents, or below 0 where the service gives no count.
    */
   public long getHitCount()
   {
      return documents.size();
   }

   public boolean hasHitCount()
   {
      return getHitCount() >= 0;
   }

   /**
    * The documents grouped by category (or by product), in order of first appearance.
    */
   static Map<String, List<SearchDocument>> group(List<SearchDocument> documents, boolean byCategory)
   {
      Map<String, List<SearchDocument>> groups = new LinkedHashMap<String, List<SearchDocument>>();
      for (SearchDocument document : documents)
      {
         String key = byCategory ? document.getCategory() : document.getProduct();
         if (!groups.containsKey(key))
            groups.put(key, new ArrayList<SearchDocument>());
         groups.get(key).add(document);
      }
      return groups;
   }

   /**
    * A product view for each product among the documents, with paths under this view's path.
    */
   ResultSetProductView[] productViews()
   {
      List<ResultSetProductView> views = new ArrayList<ResultSetProductView>();
      for (Map.Entry<String, List<SearchDocument>> product : group(documents, false).entrySet())
         views.add(new ResultSetProductView(path + "/product/" + product.getKey(),
                                            product.getKey(), product.getValue()));
      return views.toArray(new ResultSetProductView[views.size()]);
   }
}
