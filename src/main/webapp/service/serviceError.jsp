<%@ page contentType="text/html;charset=UTF-8" isErrorPage="true" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.01 Transitional//EN">
<HTML>
<HEAD>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
<LINK href="<%= request.getContextPath() %>/service/theme/Master.css" rel="stylesheet" type="text/css">
<TITLE><bean:message bundle="serviceResources" key="service.error.title"/></TITLE>
</HEAD>
<BODY class="simpleText">
<% application.log(String.valueOf(exception.getMessage()), exception); %>
<img src="<%= request.getContextPath() %>/common/images/error.gif"/>&nbsp;<%=
  String.valueOf(exception.getMessage()).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") %>
</BODY>
</HTML>
