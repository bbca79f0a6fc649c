<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.01 Frameset//EN">
<HTML>
<HEAD>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
<TITLE><bean:message bundle="searchResources" key="search.title"/></TITLE>
</HEAD>
<FRAMESET cols="40%,60%">
  <FRAME name="search_panel" src="navigator.jsp">
  <FRAMESET rows="120,*">
    <FRAME name="options" src="options.jsp">
    <FRAME name="results">
  </FRAMESET>
</FRAMESET>
</HTML>
