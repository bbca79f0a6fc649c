/*
 * A tree of nodes drawn into the page: addRoot and addItem build it, initialize draws it at the
 * end of the body. A node with children has an expander and folder icons; a node with a link opens
 * it in the target frame. With keepState, the nodes collapsed by the reader stay collapsed when
 * the page reloads.
 */
var openFolder = "";
var closedFolder = "";
var plusIcon = "";
var minusIcon = "";
var blankIcon = "";

var aptreeShowExpanders = true;
var aptreeExpandDepth = -1;
var aptreeKeepState = false;
var aptreeShowHealth = false;
var aptreeInTable = false;
var aptreeTargetFrame = "";
var aptreeRoot = null;

function setShowExpanders(show) { aptreeShowExpanders = show; }
function setExpandDepth(depth) { aptreeExpandDepth = depth; }
function setKeepState(keep) { aptreeKeepState = keep; }
function setShowHealth(show) { aptreeShowHealth = show; }
function setInTable(inTable) { aptreeInTable = inTable; }
function setTargetFrame(frame) { aptreeTargetFrame = frame; }

function aptreeNode(parent, icon, text, link) {
  // the key names the node across reloads: its parent's key and its text without the status
  // that follows the name
  var name = text.replace(/<[^>]*>/g, "").replace(/ \(.*$/, "");
  var node = { icon: icon, text: text, link: link, children: [],
               key: (parent ? parent.key + "/" : "") + name,
               depth: parent ? parent.depth + 1 : 0 };
  if (parent)
    parent.children.push(node);
  return node;
}

function addRoot(icon, text, link) {
  aptreeRoot = aptreeNode(null, icon, text, link);
  return aptreeRoot;
}

function addItem(parent, icon, text, link) {
  return aptreeNode(parent, icon, text, link);
}

function aptreeCollapsed() {
  var saved = aptreeKeepState && window.sessionStorage ? sessionStorage.getItem("aptree") : null;
  return saved ? JSON.parse(saved) : {};
}

function aptreeImage(src, alt) {
  var image = document.createElement("img");
  image.src = src;
  image.alt = alt;
  return image;
}

function aptreeDraw(node, collapsedKeys) {
  var element = document.createElement("div");
  element.className = "aptree-node";
  var line = document.createElement("div");
  element.appendChild(line);
  var children = document.createElement("div");
  children.className = "aptree-children";
  children.style.marginLeft = "20px";
  var collapsed = node.key in collapsedKeys ? collapsedKeys[node.key]
                  : aptreeExpandDepth >= 0 && node.depth >= aptreeExpandDepth;
  var hasChildren = node.children.length > 0;
  var expander = aptreeImage(hasChildren ? (collapsed ? plusIcon : minusIcon) : blankIcon,
                             hasChildren ? (collapsed ? "+" : "-") : "");
  var folder = aptreeImage(hasChildren ? (collapsed ? closedFolder : openFolder) : node.icon, "");
  if (aptreeShowExpanders)
    line.appendChild(expander);
  line.appendChild(folder);
  line.appendChild(document.createTextNode(" "));
  var label = document.createElement(node.link ? "a" : "span");
  if (node.link) {
    label.href = node.link;
    if (aptreeTargetFrame)
      label.target = aptreeTargetFrame;
  }
  label.innerHTML = node.text;
  line.appendChild(label);
  children.style.display = collapsed ? "none" : "";
  if (hasChildren) {
    expander.style.cursor = "pointer";
    expander.onclick = function () {
      collapsed = !collapsed;
      children.style.display = collapsed ? "none" : "";
      expander.src = collapsed ? plusIcon : minusIcon;
      expander.alt = collapsed ? "+" : "-";
      folder.src = collapsed ? closedFolder : openFolder;
      if (aptreeKeepState && window.sessionStorage) {
        var keys = aptreeCollapsed();
        keys[node.key] = collapsed;
        sessionStorage.setItem("aptree", JSON.stringify(keys));
      }
    };
  }
  for (var i = 0; i < node.children.length; i++)
    children.appendChild(aptreeDraw(node.children[i], collapsedKeys));
  element.appendChild(children);
  return element;
}

function initialize() {
  if (!aptreeRoot)
    return;
  var tree = aptreeDraw(aptreeRoot, aptreeCollapsed());
  tree.id = "aptree";
  if (aptreeInTable) {
    var table = document.createElement("table");
    table.insertRow(0).insertCell(0).appendChild(tree);
    tree = table;
  }
  document.body.appendChild(tree);
}
