/*
 * JUnit tests for the HTML space pages through `controllers.ref.ReverseSpaces`, checking rendered
 * markup, redirects and the stored `Space` records. `form` builds URL-encoded bodies that may
 * repeat a key. `create` submits the space form and takes the new id from the last path segment of
 * the "Location" redirect. Submitting with "space_id" edits an existing space instead. `html`
 * decodes reply bodies as UTF-8.
 */
import TestRequests._
import models.{Collection, Dataset, UUID}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.api.mvc._

class SpacesTest {
  val spaces = new controllers.ref.ReverseSpaces
  val a = user()
  /**
   * `groupMap` keeps every value of a repeated key, so two "extractors" fields arrive as one
   * two-value entry.
   */
  def form(fields: (String, String)*) = AnyContentAsFormUrlEncoded(fields.groupMap(_._1)(_._2))
  def html(ref: HandlerRef[_]) = new String(run(ref, a).body, "UTF-8")
  def me(email: String): UUID = id(run(new api.ref.ReverseUsers().getUser(), email))
  def get(id: UUID) = services.Spaces.get(id).get
  def create(email: String, name: String, fields: (String, String)*) =
    UUID(run(spaces.submit(), email, form(("name" -> name) +: fields: _*)).headers("Location").split('/').last)

  @Test def createShowStageAndEdit(): Unit = {
    assertTrue(html(spaces.newSpace()).contains("""action="/spaces/submit""""))
    val sid = create(a, "<Lab>", "isPublic" -> "true")
    val s = get(sid)
    // The creator becomes "Admin", and a new space starts with status "trial".
    assertEquals((Map(me(a) -> "Admin"), true, "trial"), (s.userRoles, s.isPublic, s.status))
    // The two datasets were created 60 seconds apart, so the page's ordering decides which one is
    // shown.
    Seq("ds-old" -> 60, "ds-new" -> 0).foreach { case (n, age) => services.Datasets.add(
      Dataset(UUID.generate(), n, "", me(a), java.time.Instant.now.minusSeconds(age), spaces = List(sid))) }
    services.Collections.add(Collection(UUID.generate(), "coll-1", "", me(a), spaces = List(sid)))
    val page = html(spaces.getSpace(sid, 1, "asc"))
    // The space name is HTML-escaped.
    assertTrue(page.contains("&lt;Lab&gt;") && page.contains("ds-old") && !page.contains("ds-new") && page.contains("coll-1"))
    assertTrue(html(spaces.stagingArea(sid, 1, 1)).contains("ds-old"))
    assertTrue(html(spaces.updateSpace(sid)).contains(s"""name="space_id" value="$sid""""))
    assertEquals(sid, create(a, "Lab 2", "space_id" -> sid.stringify))
    // `s` is the record fetched before the edit and shows the new values. Leaving out "isPublic"
    // makes the space private.
    assertEquals(("Lab 2", false), (s.name, s.isPublic))
  }

  @Test def listFiltersAndFollowing(): Unit = {
    val b = user()
    val ids = Seq(create(a, "mine"), create(b, "shared"), create(b, "pub", "isPublic" -> "true"))
    get(ids(1)).userRoles += me(a) -> "Viewer"
    get(ids(0)).status = "full"
    // Each page must render the "t&s" argument escaped. It returns one digit per space in the
    // order mine, shared, pub: 1 if the page links to it. "110" means mine and shared are linked.
    def shown(ref: HandlerRef[_]) = { val p = html(ref); assertTrue(p.contains("""<ul class="t&amp;s">"""))
      ids.map(i => if (p.contains(s"/spaces/$i")) 1 else 0).mkString }
    def listed(when: String = "", all: Boolean = false, pub: Boolean = false, trial: Boolean = false, shared: Boolean = false,
               owner: Option[String] = None) = shown(spaces.list(when, "2000-01-01T00:00:00Z", 2, "t&s", owner, all, pub, trial, shared))
    assertEquals(Seq("110", "011", "011", "010", "010", "010", "110", "000"), Seq(listed(), listed(all = true), listed(pub = true),
      listed(trial = true), listed(shared = true), listed(owner = Some(b)), listed("a"), listed("b")))
    // A date that cannot be parsed is a 400.
    assertEquals(400, run(spaces.list("a", "yesterday", 9, "", None, false, false, false, false), a).status)
    ids.foreach(i => run(new api.ref.ReverseUsers().follow(i), a))
    assertEquals("010", shown(spaces.followingSpaces(1, 1, "t&s")))
  }

  @Test def membersInvitationsAndRequests(): Unit = {
    val (b, stranger) = (user(), user())
    val sid = create(a, "team")
    // `b` makes a request before the invite and `stranger` does not. The page lists `b` as
    // "Editor", and `stranger` gets an invitation mail.
    me(b)
    run(spaces.inviteToSpace(sid), a, form("addresses" -> s"$b, $stranger", "role" -> "Editor"))
    val page = html(spaces.manageUsers(sid))
    assertTrue(page.contains(s"$b: Editor") && page.contains(s"""action="/spaces/$sid/invite""""))
    assertTrue(services.Mailer.sent.exists(m => m.to == stranger && m.body.contains("team as Editor")))
    Seq(1, 2).foreach(_ => run(spaces.addRequest(sid), stranger))
    // Two requests from the same user are stored once, and the space admin is notified.
    assertEquals(List(me(stranger)), get(sid).requests)
    assertTrue(services.Mailer.sent.exists(m => m.to == a && m.body.contains(stranger)))
  }

  @Test def extractors(): Unit = {
    val sid = create(a, "ex")
    run(spaces.updateExtractors(sid), a, form("extractors" -> "file.digest", "extractors" -> "xml.metadata"))
    val p = html(spaces.selectExtractors(sid))
    // Chosen extractors render "checked", while others are still offered unchecked.
    assertTrue(p.contains("""value="xml.metadata" checked>""") && p.contains("""value="image.preview">"""))
    // An empty form clears the list.
    run(spaces.updateExtractors(sid), a, form())
    assertEquals(Nil, get(sid).extractors)
  }

  @Test def errors(): Unit = {
    val r = run(spaces.submit(), a, form("description" -> "kept"))
    // A submit without a name is a 400, and the re-rendered form keeps the description that was
    // entered.
    assertTrue(r.status == 400 && new String(r.body).contains("kept"))
    assertEquals(404, run(spaces.getSpace(UUID("nope"), 5, "desc"), a).status)
    assertEquals(404, run(spaces.submit(), a, form("name" -> "n", "space_id" -> "nope")).status)
    assertEquals(401, run(spaces.newSpace(), "").status)
  }
}
