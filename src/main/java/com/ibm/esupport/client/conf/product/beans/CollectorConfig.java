package com.ibm.esupport.client.conf.product.beans;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The data collection of a product: the collector element's inventoryPath attribute (a file in the
 * product data config folder) and its parameter children.
 */
public class CollectorConfig
{
   private final String inventoryPath;
   private final List<CollectorParameter> parameters = new ArrayList<CollectorParameter>();

   CollectorConfig(Element collector)
   {
      inventoryPath = ProductDescriptor.attribute(collector, "inventoryPath");
      for (Element parameter : ProductDescriptor.children(collector, "parameter"))
         parameters.add(new CollectorParameter(parameter));
   }

   public String getInventoryPath()
   {
      return inventoryPath;
   }

   public int getCollectorParameterCount()
   {
      return parameters.size();
   }

   public CollectorParameter getCollectorParameter(int index)
   {
      return parameters.get(index);
   }
}
