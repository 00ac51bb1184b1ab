package views.html.spaces

import models.{Collection, Dataset, Space, UUID}
import play.api.templates.Html
import views.html.spaces.Page._

/** What the space pages share: escaping of user text, the page wrapper, the paths of the space routes and small markup. */
object Page {
  private val entities = Map('&' -> "&amp;", '<' -> "&lt;", '>' -> "&gt;", '"' -> "&quot;", '\'' -> "&#39;")
  def escape(text: String): String = text.flatMap(c => entities.getOrElse(c, c.toString))
  def path(id: Any, rest: String = ""): String = s"${Routes.prefix}spaces/$id$rest"

  /** The page; `title` and the heading are escaped here, `body` is markup. */
  def apply(title: String, body: String): Html =
    Html(s"<!DOCTYPE html><html><head><title>${escape(title)}</title></head><body><h1>${escape(title)}</h1>$body</body></html>")

  def link(href: String, text: String): String = s"""<a href="${escape(href)}">${escape(text)}</a>"""
  def items(markup: Seq[String], cls: String = ""): String = markup.map(i => s"<li>$i</li>").mkString(s"""<ul class="${escape(cls)}">""", "", "</ul>")
  def form(action: String, fields: String, button: String = "Save"): String =
    s"""<form method="post" action="${escape(action)}">$fields<button type="submit">$button</button></form>"""
  def input(name: String, value: String = ""): String = s"""<label>$name <input name="$name" value="${escape(value)}"></label>"""
  def checkbox(name: String, value: String, checked: Boolean, label: String): String =
    s"""<label><input type="checkbox" name="$name" value="${escape(value)}"${if (checked) " checked" else ""}> ${escape(label)}</label>"""
}

/** The form of a new space, or of an existing one (`spaceId`); `message` says what is wrong. */
object newSpace {
  def apply(name: String = "", description: String = "", isPublic: Boolean = false, spaceId: Option[UUID] = None, message: String = ""): Html =
    Page(if (spaceId.isEmpty) "New space" else "Edit space", (if (message.isEmpty) "" else s"<p>${escape(message)}</p>") +
      form(path("submit"), spaceId.fold("")(id => s"""<input type="hidden" name="space_id" value="${escape(id.stringify)}">""") +
        input("name", name) + s"""<label>description <textarea name="description">${escape(description)}</textarea></label>""" +
        checkbox("isPublic", "true", isPublic, "public")))
}

object space {
  def apply(s: Space, collections: Seq[Collection], datasets: Seq[Dataset]): Html = Page(s.name, s"<p>${escape(s.description)}</p>" +
    items(Seq("/updateSpace" -> "Edit", "/users" -> "Members", "/extractors" -> "Extractors", "/stagingArea" -> "Staging area",
      "/addRequest" -> "Request access").map { case (rest, text) => link(path(s.id, rest), text) }) +
    "<h2>Collections</h2>" + items(collections.map(c => escape(c.name))) + "<h2>Datasets</h2>" + items(datasets.map(d => escape(d.name))))
}

/** Spaces, each linking to its page; `mode` is the class of the list. */
object list {
  def apply(title: String, spaces: Seq[Space], mode: String): Html =
    Page(title, items(spaces.map(s => link(path(s.id), s.name) + " " + escape(s.description)), mode))
}

/** The members (email, role) and the invite form. */
object users {
  def apply(s: Space, members: Seq[(String, String)]): Html = Page(s"Members of ${s.name}",
    items(members.map { case (email, role) => s"${escape(email)}: ${escape(role)}" }) +
      form(path(s.id, "/invite"), input("addresses") + input("role"), "Invite"))
}

object extractors {
  def apply(s: Space, all: Seq[String]): Html = Page(s"Extractors of ${s.name}",
    form(path(s.id, "/extractors"), items(all.map(e => checkbox("extractors", e, s.extractors.contains(e), e)))))
}

object stagingArea {
  def apply(s: Space, datasets: Seq[Dataset], index: Int): Html = Page(s"Staging area of ${s.name}",
    s"<p>Page ${index + 1}</p>" + items(datasets.map(d => escape(d.name) + " " + escape(d.description))))
}
