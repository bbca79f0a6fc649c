package com.ibm.esupport.client.search.ui_web;

import com.ibm.esupport.client.search.RequestStatus;

/**
 * A catalog category of the result tree: its name (null for the default category, whose requests
 * stand directly under the parent), its sub-categories and its own requests.
 */
public class ResultCategory
{
   public String categoryName;
   public ResultCategory[] subCategories;
   public RequestStatus[] requestStatus;

   ResultCategory(String categoryName, ResultCategory[] subCategories, RequestStatus[] requestStatus)
   {
      this.categoryName = categoryName;
      this.subCategories = subCategories;
      this.requestStatus = requestStatus;
   }

   public boolean isDefault()
   {
      return categoryName == null;
   }

   public boolean hasSubCategories()
   {
      return subCategories.length > 0;
   }
}
