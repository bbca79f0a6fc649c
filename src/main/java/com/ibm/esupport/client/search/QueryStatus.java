package com.ibm.esupport.client.search;

/**
 * The state of a search: whether it was terminated, whether every request is done, and the status
 * of each request.
 */
public class QueryStatus
{
   private final boolean terminated;
   private final RequestStatus[] requests;

   QueryStatus(boolean terminated, RequestStatus[] requests)
   {
      this.terminated = terminated;
      this.requests = requests.clone();
   }

   public boolean wasTerminated()
   {
      return terminated;
   }

   /**
    * True once no request is still running.
    */
   public boolean isQueryComplete()
   {
      for (int i = 0; i < requests.length; i++)
      {
         if (!requests[i].isComplete() && !requests[i].wasTerminated())
            return false;
      }
      return true;
   }

   public RequestStatus[] getRequestStatus()
   {
      return requests.clone();
   }
}
