/*
 * Renders the HTML pages of spaces: the create and edit form, a space's page with its collections
 * and datasets, filtered and followed lists, members and invitations, join requests, extractor
 * choice and the staging area. Every action runs through UserAction and so needs a signed-in user,
 * finds its space with space(), and renders one of the views.html.spaces objects. Form posts
 * mutate the Space held in services.Spaces in place and then redirect to one of the space's paths.
 */
package controllers

import java.time.Instant
import models._
import play.api.mvc._
import services.{Datasets, ExtractionBus, Mailer, Users}
import views.html.spaces
import views.html.spaces.Page.path

/** The space pages (HTML); their forms are URL-encoded. */
class Spaces extends SecuredController {
  private def space(id: UUID)(block: Space => Result): Result = services.Spaces.get(id).fold(NotFound(s"space $id not found"))(block)
  /**
   * Page index 2 with size 10 gives items 20 until 30; an index beyond the end gives an empty
   * page.
   */
  private def page[T](items: Seq[T], index: Int, size: Int): Seq[T] = items.slice(index * size, (index + 1) * size)
  /** The collections or datasets of the space, oldest first. */
  private def in[T <: Shared](items: Seq[T], id: UUID): Seq[T] = items.filter(_.spaces.contains(id)).sortBy(_.created)

  def newSpace(): Action[AnyContent] = UserAction { (_, _) => Ok(spaces.newSpace()) }

  def updateSpace(id: UUID): Action[AnyContent] = UserAction { (_, _) =>
    space(id)(s => Ok(spaces.newSpace(s.name, s.description, s.isPublic, Some(s.id))))
  }

  /** Creates a space (the user its Admin), or updates the one named by `space_id`. */
  def submit(): Action[AnyContent] = UserAction { (request, user) =>
    // formValue trims and gives "" for absent fields, so this destructuring always receives three
    // strings.
    val List(name, description, spaceId) = List("name", "description", "space_id").map(formValue(request, _))
    val isPublic = formValue(request, "isPublic") == "true"
    // Shared by both branches: it sets the fields of the found or newly stored space, then
    // redirects to that space's page.
    def save(s: Space): Result = { s.name = name; s.description = description; s.isPublic = isPublic; Redirect(path(s.id)) }
    // An empty name redisplays the form with the entered values; an empty space_id keeps it a
    // new-space form, a non-empty one edits that space, and a new space gets the user as creator
    // and Admin.
    if (name.isEmpty) BadRequest(spaces.newSpace(name, description, isPublic, Some(spaceId).filter(_.nonEmpty).map(UUID(_)), "name is required"))
    else if (spaceId.nonEmpty) space(UUID(spaceId))(save)
    else save(services.Spaces.add(Space(UUID.generate(), name, description, user.id, isPublic, userRoles = Map(user.id -> "Admin"))))
  }

  def getSpace(id: UUID, size: Int, direction: String): Action[AnyContent] = UserAction { (_, _) =>
    // "asc" gives oldest first and any other direction newest first, then at most size items.
    def sorted[T <: Shared](items: Seq[T]) = (if (direction == "asc") in(items, id) else in(items, id).reverse).take(size)
    space(id)(s => Ok(spaces.space(s, sorted(services.Collections.all), sorted(Datasets.all))))
  }

  /** The user's spaces (or every one, or with the public ones), filtered; at most `size`, newest first. */
  def list(when: String, date: String, size: Int, mode: String, owner: Option[String], showAll: Boolean, showPublic: Boolean,
           onlyTrial: Boolean, showOnlyShared: Boolean): Action[AnyContent] = UserAction { (_, user) =>
    // Only the parse is inside Try: an empty date means no date filter, and an unparseable one
    // gives 400.
    scala.util.Try(Some(date).filter(_.nonEmpty).map(Instant.parse)).fold(_ => BadRequest(s"date is not an ISO-8601 instant: $date"), { instant =>
      def shown(s: Space): Boolean = {
        // Having any role makes a user a member; && binds tighter than ||, so public spaces show
        // only with showPublic, the owner email ignores case, and a when other than "a" or "b"
        // ignores the date.
        val member = s.userRoles.contains(user.id)
        (showAll || member || showPublic && s.isPublic) && (!onlyTrial || s.status == "trial") &&
          (!showOnlyShared || member && s.creator != user.id) &&
          owner.forall(email => Users.get(s.creator).exists(_.email.equalsIgnoreCase(email))) &&
          instant.forall(i => when match { case "a" => s.created.isAfter(i); case "b" => s.created.isBefore(i); case _ => true })
      }
      // Sorting by created and reversing gives newest first before size is applied.
      Ok(spaces.list("Spaces", services.Spaces.all.filter(shown).sortBy(_.created).reverse.take(size), mode))
    })
  }

  def followingSpaces(index: Int, size: Int, mode: String): Action[AnyContent] = UserAction { (_, user) =>
    // Followed ids that are not spaces are dropped before paging, so each page counts spaces only.
    Ok(spaces.list("Followed spaces", page(user.following.flatMap(services.Spaces.get), index, size), mode))
  }

  def manageUsers(id: UUID): Action[AnyContent] = UserAction { (_, _) =>
    // Members whose user is no longer stored are left out of the list.
    space(id)(s => Ok(spaces.users(s, s.userRoles.toSeq.flatMap { case (u, role) => Users.get(u).map(_.email -> role) })))
  }

  /** Known users get the role, the other addresses a mail. */
  def inviteToSpace(id: UUID): Action[AnyContent] = UserAction { (request, user) =>
    space(id) { s =>
      val role = formValue(request, "role")
      // Each comma-separated address that belongs to a known user gets the role, replacing any
      // earlier one; any other address is sent a mail instead.
      formValue(request, "addresses").split(",").map(_.trim).filter(_.nonEmpty).foreach(address => Users.findByEmail(address).fold(
        Mailer.send(address, s"Invitation to ${s.name}", s"${user.email} invites you to the space ${s.name} as $role."))(u => s.userRoles += u.id -> role))
      Redirect(path(id, "/users"))
    }
  }

  def addRequest(id: UUID): Action[AnyContent] = UserAction { (_, user) =>
    space(id) { s =>
      // distinct means repeated requests from the same user are stored once.
      s.requests = (s.requests :+ user.id).distinct
      // Every member whose role is exactly "Admin" is mailed.
      s.userRoles.collect { case (u, "Admin") => u }.flatMap(Users.get).foreach(admin =>
        Mailer.send(admin.email, s"Request to join ${s.name}", s"${user.email} asks to join the space ${s.name}."))
      Redirect(path(id))
    }
  }

  def selectExtractors(id: UUID): Action[AnyContent] = UserAction { (_, _) => space(id)(s => Ok(spaces.extractors(s, ExtractionBus.extractors))) }

  def updateExtractors(id: UUID): Action[AnyContent] = UserAction { (request, _) =>
    // All checked values are stored; when none is checked, the list becomes empty.
    space(id) { s => s.extractors = formValues(request, "extractors").toList; Redirect(path(id, "/extractors")) }
  }

  def stagingArea(id: UUID, index: Int, limit: Int): Action[AnyContent] = UserAction { (_, _) =>
    // in gives the space's datasets oldest first, so reversing pages them newest first.
    space(id)(s => Ok(spaces.stagingArea(s, page(in(Datasets.all, id).reverse, index, limit), index)))
  }
}
