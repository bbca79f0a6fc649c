/*
 * One product's share of a service's documents; ResultSetView.productViews builds one per product,
 * with a path ending in /product/ and the product name.
 */
package com.ibm.esupport.client.search;

import java.util.List;

/**
 * The results of one product.
 */
public class ResultSetProductView extends ResultSetView
{
   private final String productName;

   ResultSetProductView(String path, String productName, List<SearchDocument> documents)
   {
      super(path, documents);
      this.productName = productName;
   }

   public String getProductName()
   {
      return productName;
   }
}
