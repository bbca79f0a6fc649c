<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.01 Frameset//EN">
<HTML>
<HEAD>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
<TITLE><bean:message bundle="serviceResources" key="service.menu.title"/></TITLE>
</HEAD>
<FRAMESET cols="25%,75%">
  <FRAME name="menu" src="serviceMenu.jsp">
  <FRAME name="rtframe" src="serviceIntro.jsp">
</FRAMESET>
</HTML>
