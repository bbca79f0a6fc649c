<%@ page contentType="text/html;charset=UTF-8" %><!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.01 Transitional//EN">
<HTML>
<HEAD>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
<link href="../common/theme/Master.css" rel="stylesheet" type="text/css" />
<TITLE>User Guide</TITLE>
</HEAD>
<BODY>
<H2>User Guide</H2>
<H3><A href="../search/default.jsp">Search</A></H3>
<P>Type some words in the search options pane on the right and press Search. The pane on the
left shows the result tree: each search service with its number of results, grouped under its
categories, and for some services their result categories and products. While services still
run, the tree refreshes itself and offers a link to stop the search. Click a node to list its
documents below the search options; a document's title opens it in a new window.</P>
<H3><A href="../supportlinks/productLinks.jsp">Support Links</A></H3>
<P>The support page, home page and forums of each product, sorted by name.</P>
<H3><A href="../service/serviceIndex.jsp">Service</A></H3>
<P>Pick a task in the menu on the left:</P>
<UL>
  <LI>Collect data: tick the products, check their installation folders and parameters, and press
  Collect. The data goes into a jar file in the folder the form names.</LI>
  <LI>Open an electronic service request: opens the service request site in a new window, which
  gives you a PMR number.</LI>
  <LI>Send files to support by FTP: choose your geography, the product and the file (the collected
  jar is offered), type the PMR number and press Send.</LI>
</UL>
</BODY>
</HTML>
