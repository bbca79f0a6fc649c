package com.ibm.esupport.client.search;

import java.util.List;

/**
 * The results of one category of a service arranged by category; the default category holds the
 * documents without one. A category may be arranged by product in turn.
 */
public class ResultSetCategoryView extends ResultSetView
{
   private final String categoryName;
   private final boolean indexedByProduct;

   ResultSetCategoryView(String path, String categoryName, boolean indexedByProduct,
                         List<SearchDocument> documents)
   {
      super(path, documents);
      this.categoryName = categoryName;
      this.indexedByProduct = indexedByProduct;
   }

   public boolean categoryIsDefault()
   {
      return categoryName == null;
   }

   public String getCategoryName()
   {
      return categoryName;
   }

   public boolean isIndexedByProduct()
   {
      return indexedByProduct;
   }

   public ResultSetProductView[] getContentsByProduct()
   {
      return productViews();
   }
}
