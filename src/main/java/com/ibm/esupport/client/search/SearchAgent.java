/*
 * Loads SearchServices.properties from this class's package, creates the engine class it names,
 * and makes one RequestStatus per comma-separated service id. start runs the shared engine's
 * search for each service on its own daemon thread. Each thread stores a SearchResultSet, or an
 * error one if the search throws, and then marks its request complete. terminate marks running
 * requests terminated and interrupts the threads, while inquireStatus and getResults may be called
 * from other threads at any time.
 */
package com.ibm.esupport.client.search;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends one query to every search service that SearchServices.properties lists ("services"), each
 * request on its own thread, and keeps each service's answer.
 */
public class SearchAgent
{
   private static final String SETTINGS = "SearchServices.properties";

   private final String query;
   private final SearchService engine;
   private final RequestStatus[] requests;
   /**
    * Worker threads write this map and request threads read it, so it is a concurrent map keyed by
    * service id.
    */
   private final Map<String, SearchResultSet> results = new ConcurrentHashMap<String, SearchResultSet>();
   private final List<Thread> threads = new ArrayList<Thread>();
   /**
    * Volatile because inquireStatus reads it without taking the lock.
    */
   private volatile boolean terminated;

   public SearchAgent(String query) throws IOException, ReflectiveOperationException
   {
      this.query = query;
      Properties settings = new Properties();
      InputStream in = SearchAgent.class.getResourceAsStream(SETTINGS);
      try
      {
         settings.load(in);
      }
      finally
      {
         in.close();
      }
      // One engine instance is shared by every service thread at once.
      engine = (SearchService)Class.forName(settings.getProperty("engine")).newInstance();
      // Ids are trimmed below, so "a, b" gives the services a and b.
      String[] serviceIds = settings.getProperty("services").split(",");
      requests = new RequestStatus[serviceIds.length];
      for (int i = 0; i < serviceIds.length; i++)
         requests[i] = new RequestStatus(new ServiceCriteria(serviceIds[i].trim(), settings));
   }

   public synchronized void start()
   {
      for (final RequestStatus request : requests)
      {
         Thread thread = new Thread(() -> run(request), "search " + request.serviceCriteria.serviceId);
         // Daemon threads do not keep the JVM from exiting while a search hangs.
         thread.setDaemon(true);
         threads.add(thread);
         thread.start();
      }
   }

   private void run(RequestStatus request)
   {
      ServiceCriteria service = request.serviceCriteria;
      SearchResultSet result;
      try
      {
         result = new SearchResultSet(service, engine.search(service, query), null);
      }
      catch (InterruptedException e)
      {
         // terminated: the request keeps no result
         return;
      }
      catch (Exception e)
      {
         // Where the exception has no message, its toString becomes the error text.
         result = new SearchResultSet(service, Collections.<SearchDocument>emptyList(),
                                      e.getMessage() != null ? e.getMessage() : e.toString());
      }
      // The result is stored before complete is called, so a request that reports complete already
      // has results to fetch.
      results.put(service.serviceId, result);
      request.complete(result.getErrorText() == null);
   }

   /**
    * Stops the search: requests still running are marked terminated and their threads interrupted.
    */
   public synchronized void terminate()
   {
      terminated = true;
      for (RequestStatus request : requests)
         request.terminate();
      for (Thread thread : threads)
         thread.interrupt();
   }

   public QueryStatus inquireStatus()
   {
      // QueryStatus copies only the array; the RequestStatus objects stay live, so its answers
      // follow later changes.
      return new QueryStatus(terminated, requests);
   }

   /**
    * The answer of that service; throws where it has none (still running or terminated).
    */
   public SearchResultSet getResults(String serviceId)
   {
      SearchResultSet result = results.get(serviceId);
      if (result == null)
         throw new IllegalStateException("No results from search service " + serviceId);
      return result;
   }
}
