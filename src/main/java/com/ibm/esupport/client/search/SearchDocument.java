package com.ibm.esupport.client.search;

/**
 * One document a search service found. Category and product are null where the service does not
 * index the document by them.
 */
public class SearchDocument
{
   private final String title;
   private final String url;
   private final String category;
   private final String product;
   private final String summary;

   public SearchDocument(String title, String url, String category, String product, String summary)
   {
      this.title = title;
      this.url = url;
      this.category = category;
      this.product = product;
      this.summary = summary;
   }

   public String getTitle()
   {
      return title;
   }

   public String getUrl()
   {
      return url;
   }

   public String getCategory()
   {
      return category;
   }

   public String getProduct()
   {
      return product;
   }

   public String getSummary()
   {
      return summary;
   }
}
