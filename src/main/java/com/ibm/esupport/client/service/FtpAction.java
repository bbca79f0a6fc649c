/*
 * Sends a local file to the FTP server of the chosen geography, after checking the PMR number and
 * the file; a failed check shows the form again with an error key. The geography picks which
 * server and sub-directory parameters are read, and the remote name is made from the PMR number,
 * the product and the file's name. The session carries the outcome to the result page:
 * isFtpStarted is set only while the upload runs, FTPstatus holds the localized success message,
 * and ftpSelections is dropped once the file is sent. Both outcomes are appended to the FTP log
 * through the application manager, and both forward to "result".
 */
package com.ibm.esupport.client.service;

import com.ibm.esupport.client.ui_web.fw.ApplicationManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 * Carries out the form of ftp.jsp: sends the file "fileName" in binary to the FTP server of the
 * chosen geography (host or host:port), into its sub-directory, under a name that starts with the
 * PMR number. A failure is logged in ftp.log of the log folder.
 */
public class FtpAction extends ServiceAction
{
   /**
    * appendToLog keeps only the last name part of this value and places the file in the manager's
    * log folder.
    */
   private static final String LOG_FILE = "ftp.log";

   /**
    * The suffix of the serverName and subdirName parameters of each geography.
    */
   private static final Map<String, String> GEOGRAPHIES = new HashMap<String, String>();
   static
   {
      GEOGRAPHIES.put("north_america", "NA");
      GEOGRAPHIES.put("emea", "EMEA");
      GEOGRAPHIES.put("asia_pacific", "AP");
   }

   /**
    * The checks run in order, PMR number first, so a form with both fields wrong reports only the
    * PMR error.
    */
   public ActionForward execute(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request, HttpServletResponse response)
      throws Exception
   {
      HttpSession session = request.getSession();
      MessageResources resources = getResources(request, "serviceResources");
      String pmrNo = getParameter(request, "pmrNo");
      // getParameter has already trimmed blanks, and the prompt text of "ftp.pmrInstruction" in
      // the request locale counts as empty, so an untouched form is refused like a blank one.
      if (pmrNo.length() == 0
          || pmrNo.equals(resources.getMessage(getLocale(request), "ftp.pmrInstruction")))
         return showFormAgain(mapping, request, "ftp", "ftpSelections", "ftp.error.pmrNo");
      String fileName = getParameter(request, "fileName");
      // The name is a path on the machine that runs this server; isFile refuses both missing paths
      // and folders, and the rejected name becomes the message's first argument.
      File file = new File(fileName);
      if (!file.isFile())
         return showFormAgain(mapping, request, "ftp", "ftpSelections", "ftp.error.fileNotFound",
                              fileName);

      String geography = GEOGRAPHIES.get(request.getParameter("geography"));
      String server = getParameter(request, "serverName" + geography);
      // Only the last part of the local path is used: PMR "12345", product "prod.a" and file
      // /tmp/trace.zip give "12345.prod.a.trace.zip".
      String remoteName = pmrNo + "." + getParameter(request, "ftpProducts") + "." + file.getName();
      ApplicationManager manager = getApplicationManager();
      // The earlier status is cleared first, so a failed upload leaves FTPstatus unset instead of
      // showing an earlier success.
      session.removeAttribute("FTPstatus");
      session.setAttribute("isFtpStarted", Boolean.TRUE);
      try
      {
         upload(file, server, getParameter(request, "subdirName" + geography),
                request.getParameter("userName"), request.getParameter("password"), remoteName);
         manager.appendToLog(LOG_FILE, "Sent " + file + " to " + server + " as " + remoteName);
         session.setAttribute("FTPstatus", resources.getMessage(getLocale(request), "ftp.status.sent",
                                                                file.getPath(), server, remoteName));
         // On success the saved selections are dropped so the form starts fresh; on failure they
         // stay.
         session.removeAttribute("ftpSelections");
      }
      catch (Exception e)
      {
         // The exception text goes only to the log, and the session gets the log folder's path in
         // collector_logDir in its place.
         manager.appendToLog(LOG_FILE, "Sending " + file + " to " + server + " failed: " + e);
         session.setAttribute("collector_logDir", manager.getLogFileDir().getPath());
      }
      finally
      {
         // The flag is cleared on both paths, and also when logging inside the catch throws.
         session.removeAttribute("isFtpStarted");
      }
      return mapping.findForward("result");
   }

   /**
    * The steps run in order: connect, log in, set binary type and passive mode, change directory,
    * then store. Each refused step throws IOException with the server's last reply, and the outer
    * finally disconnects in every case.
    */
   private void upload(File file, String server, String directory, String userName, String password,
                       String remoteName) throws IOException
   {
      FTPClient ftp = new FTPClient();
      try
      {
         // The text after the last colon is the port: "localhost:2121" connects to localhost on
         // port 2121, and a name without a colon uses the client's default port. A port that is
         // not numeric throws NumberFormatException, which execute's catch treats like any other
         // failure.
         int colon = server.lastIndexOf(':');
         if (colon < 0)
            ftp.connect(server);
         else
            ftp.connect(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
         if (!ftp.login(userName, password))
            throw new IOException("login refused: " + ftp.getReplyString());
         // Binary type keeps the file's bytes unchanged, whereas the library's default ASCII type
         // may rewrite line endings.
         ftp.setFileType(FTP.BINARY_FILE_TYPE);
         ftp.enterLocalPassiveMode();
         // An empty sub-directory keeps the login directory as the target.
         if (directory.length() > 0 && !ftp.changeWorkingDirectory(directory))
            throw new IOException("no directory " + directory + ": " + ftp.getReplyString());
         InputStream in = new FileInputStream(file);
         try
         {
            if (!ftp.storeFile(remoteName, in))
               throw new IOException("upload refused: " + ftp.getReplyString());
         }
         finally
         {
            // The stream is closed before logout, so the local file is released even when
            // storeFile refuses or throws.
            in.close();
         }
         ftp.logout();
      }
      finally
      {
         // When connect itself failed there is no connection to close.
         if (ftp.isConnected())
            ftp.disconnect();
      }
   }
}
