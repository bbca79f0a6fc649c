package com.ibm.esupport.client.search;

/**
 * The state of one service's request within a search: running, complete (successful or not), or
 * terminated before it completed.
 */
public class RequestStatus
{
   public final ServiceCriteria serviceCriteria;

   private boolean complete;
   private boolean terminated;
   private boolean success;

   RequestStatus(ServiceCriteria serviceCriteria)
   {
      this.serviceCriteria = serviceCriteria;
   }

   synchronized void complete(boolean success)
   {
      if (terminated)
         return;
      complete = true;
      this.success = success;
   }

   synchronized void terminate()
   {
      if (!complete)
         terminated = true;
   }

   public synchronized boolean isComplete()
   {
      return complete;
   }

   public synchronized boolean wasTerminated()
   {
      return terminated;
   }

   public synchronized boolean isSuccess()
   {
      return success;
   }
}
