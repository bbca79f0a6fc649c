package com.ibm.esupport.client.search.ui_web;

import com.ibm.esupport.client.search.RequestStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the requests of a search by the catalog category path ('/'-separated) of their services,
 * in order of first appearance. Requests without a category go in a default category. A category
 * with sub-categories keeps its own requests in a default sub-category, so that none is hidden.
 */
public class ResultCatalog
{
   private final List<ResultCategory> topLevel;

   public ResultCatalog(RequestStatus[] requests)
   {
      Node root = new Node();
      for (RequestStatus request : requests)
      {
         Node node = root;
         String path = request.serviceCriteria.getCategoryPath();
         if (path != null)
         {
            for (String name : path.split("/"))
            {
               if (name.trim().length() > 0)
                  node = node.child(name.trim());
            }
         }
         node.requests.add(request);
      }
      topLevel = root.subCategories();
   }

   /**
    * The top-level categories.
    */
   public Iterator iterator()
   {
      return topLevel.iterator();
   }

   private static class Node
   {
      final Map<String, Node> children = new LinkedHashMap<String, Node>();
      final List<RequestStatus> requests = new ArrayList<RequestStatus>();

      Node child(String name)
      {
         if (!children.containsKey(name))
            children.put(name, new Node());
         return children.get(name);
      }

      /**
       * The default category of this node's own requests, if any, then a category per child.
       */
      List<ResultCategory> subCategories()
      {
         List<ResultCategory> categories = new ArrayList<ResultCategory>();
         if (!requests.isEmpty())
            categories.add(new ResultCategory(null, new ResultCategory[0], requests()));
         for (Map.Entry<String, Node> child : children.entrySet())
         {
            Node node = child.getValue();
            List<ResultCategory> subCategories =
               node.children.isEmpty() ? new ArrayList<ResultCategory>() : node.subCategories();
            categories.add(new ResultCategory(child.getKey(),
                                              subCategories.toArray(new ResultCategory[0]),
                                              node.requests()));
         }
         return categories;
      }

      RequestStatus[] requests()
      {
         return requests.toArray(new RequestStatus[requests.size()]);
      }
   }
}
