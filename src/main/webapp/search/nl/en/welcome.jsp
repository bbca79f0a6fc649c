<%@ page contentType="text/html;charset=UTF-8" %><!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.01 Transitional//EN">
<HTML>
<HEAD>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
<link href="../common/theme/Master.css" rel="stylesheet" type="text/css" />
<link href="theme/Search.css" rel="stylesheet" type="text/css" />
</HEAD>
<BODY>
<P>Support search</P>
<FONT size="-1">To start a search, use the search options pane on the right to give the search
criteria.<BR><BR>
You can set the places to search and, if you like, pick categories and products to narrow the
search.
<P>See the <A href="<%= request.getContextPath() %>/help/userGuide.jsp" target="_top">User Guide</A>
to learn more about how to set up a search.</P>
</FONT>
</BODY>
</HTML>
