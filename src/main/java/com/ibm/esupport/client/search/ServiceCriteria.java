package com.ibm.esupport.client.search;

import java.util.Properties;

/**
 * A search service as SearchServices.properties sets it up: service.&lt;id&gt;.name, .category
 * (the catalog category path it is grouped under, '/'-separated; none for the top level),
 * .arrangement (flat, category or product) and the settings of the engine that searches it.
 */
public class ServiceCriteria
{
   public final String serviceId;

   private final Properties settings;

   ServiceCriteria(String serviceId, Properties settings)
   {
      this.serviceId = serviceId;
      this.settings = settings;
   }

   /**
    * The service's setting of that name, or null.
    */
   public String getSetting(String name)
   {
      return settings.getProperty("service." + serviceId + "." + name);
   }

   public String getServiceName()
   {
      return getSetting("name");
   }

   public String getCategoryPath()
   {
      return getSetting("category");
   }
}
