package com.ibm.esupport.client.conf.product.beans;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The support links of a product: the links element's supportPage and homePage attributes and the
 * url of each forum child.
 */
public class LinksExtensionData
{
   private final String supportPageURL;
   private final String homePageURL;
   private final List<String> forumURLs = new ArrayList<String>();

   LinksExtensionData(Element links)
   {
      supportPageURL = ProductDescriptor.attribute(links, "supportPage");
      homePageURL = ProductDescriptor.attribute(links, "homePage");
      for (Element forum : ProductDescriptor.children(links, "forum"))
         forumURLs.add(ProductDescriptor.attribute(forum, "url"));
   }

   public String getSupportPageURL()
   {
      return supportPageURL;
   }

   public String getHomePageURL()
   {
      return homePageURL;
   }

   public int getForumURLCount()
   {
      return forumURLs.size();
   }

   public String getForumURL(int index)
   {
      return forumURLs.get(index);
   }
}
