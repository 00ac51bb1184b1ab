/*
 * JUnit tests for the user API through `ReverseUsers` (sign-in, lookup by id or email, renaming,
 * named lists, following) and for mailing client exception reports through `ReverseEvents`. `me`
 * returns the id that `getUser` reports for an email.
 */
import TestRequests._
import api.ref.{ReverseEvents, ReverseUsers}
import models.UUID
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.api.libs.json.Json

class UsersTest {
  val users = new ReverseUsers
  def me(email: String): UUID = id(run(users.getUser(), email))

  @Test def signInFindAndRename(): Unit = {
    val email = user()
    val uid = me(email)
    // Repeated `getUser` calls for one email give the same id.
    assertEquals(uid, me(email))
    assertEquals(401, run(users.getUser(), "").status)
    assertTrue((json(run(users.list(), email)) \\ "email").map(_.as[String]).contains(email))
    assertEquals(200, run(users.updateName(uid, "Ada", "Lovelace"), email).status)
    // "fullName" joins the first and last names with a space.
    assertEquals("Ada Lovelace", (json(run(users.findById(uid), email)) \ "fullName").as[String])
    assertEquals(uid.stringify, (json(run(users.findByEmail(email), email)) \ "id").as[String])
    assertEquals(404, run(users.findById(UUID("nope")), email).status)
    assertEquals(404, run(users.findByEmail("nobody@test.org"), email).status)
  }

  @Test def listsViewsAndFollowing(): Unit = {
    val (a, b) = (user(), user())
    val bid = me(b)
    run(users.createNewListInUser(a, "favourites", List("x", "y")), a)
    // A named list is stored under "lists" with its values in order.
    assertEquals(Json.arr("x", "y"), (json(run(users.getUser(), a)) \ "lists" \ "favourites").get)
    assertEquals(404, run(users.addUserDatasetView(a, UUID("nope")), a).status)
    assertEquals(200, run(users.follow(bid), a).status)
    assertEquals(Json.arr(bid), (json(run(users.getUser(), a)) \ "following").get)
    run(users.unfollow(bid), a)
    assertEquals(Json.arr(), (json(run(users.getUser(), a)) \ "following").get)
    assertEquals(404, run(users.follow(UUID("nope")), a).status)
  }

  @Test def exceptionReportIsMailedToAdmins(): Unit = {
    val events = new ReverseEvents
    // A report without "message" is a 400.
    assertEquals(400, run(events.sendExceptionEmail(), user(), js(Json.obj("stack" -> "at x"))).status)
    assertEquals(200, run(events.sendExceptionEmail(), user(), js(Json.obj("message" -> "boom", "stack" -> "at x"))).status)
    val mail = services.Mailer.sent.last
    assertEquals("admin@localhost", mail.to)
    // A full report sends one mail, the newest in `Mailer.sent`, holding both the message and the
    // stack text.
    assertTrue(mail.body.contains("boom") && mail.body.contains("at x"))
  }
}
