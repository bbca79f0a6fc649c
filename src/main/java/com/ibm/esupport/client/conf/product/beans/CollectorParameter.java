package com.ibm.esupport.client.conf.product.beans;

import org.w3c.dom.Element;

/**
 * One parameter of a product's data collection: the parameter element's id, name, default and
 * visible attributes. A visible parameter is shown for editing; a hidden one is sent as it is.
 */
public class CollectorParameter
{
   private final String id;
   private final String name;
   private final String defaultValue;
   private final boolean visible;

   CollectorParameter(Element parameter)
   {
      id = ProductDescriptor.attribute(parameter, "id");
      name = ProductDescriptor.attribute(parameter, "name");
      defaultValue = ProductDescriptor.attribute(parameter, "default");
      visible = Boolean.valueOf(parameter.getAttribute("visible")).booleanValue();
   }

   public String getId()
   {
      return id;
   }

   public String getName()
   {
      return name;
   }

   public String getDefaultValue()
   {
      return defaultValue;
   }

   public boolean getVisible()
   {
      return visible;
   }
}
