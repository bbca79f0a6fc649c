package com.ibm.esupport.client.search;

import java.util.List;

/**
 * A search service that a query is sent to. The class that carries out the search for every
 * service is named by the "engine" setting of SearchServices.properties.
 */
public interface SearchService
{
   /**
    * The service's documents that match the query; throws where the service cannot answer.
    */
   List<SearchDocument> search(ServiceCriteria service, String query) throws Exception;
}
