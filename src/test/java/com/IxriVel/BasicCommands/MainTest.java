/*
 * Tests the plug-in end to end. Each test writes an optional config.yml into a temporary server
 * folder, then starts the stub Server from the test class path. It feeds the server console lines
 * and compares everything the server printed, read back as UTF-8 text. The config is written
 * before the plug-in is enabled, so a test's own file is the one the plug-in reads.
 */
package com.IxriVel.BasicCommands;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Collects all output of every server started within one test, so a second start appends to
	 * the first.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	private File config() {
		return new File(folder.getRoot(), "plugins/BasicCommands/config.yml");
	}

	// Enables the plug-in from the test class path, on this config.yml unless null.
	private void start(String config) throws Exception {
		if(config != null) {
			config().getParentFile().mkdirs();
			Files.writeString(config().toPath(), config);
		}
		// The bytes are decoded as UTF-8 in run, so the § colour codes in replies round-trip
		// unchanged.
		server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	private String run(String... lines) throws Exception {
		for(String line : lines) {
			server.run(line);
		}
		// Returns the whole output since the server was created, not just the replies to these
		// lines.
		return out.toString("UTF-8");
	}

	private String asOperator(String config, String command) throws Exception {
		start(config);
		// The op line must come first, because the stub grants permissions only to names already
		// marked as operators.
		return run("op Steve", "as Steve " + command);
	}

	@Test
	public void enablingWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
		start(null);
		assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(config().toPath()));
		// Restarting in the same folder with an edited file checks that the plug-in leaves an
		// existing config.yml untouched.
		start("forumsenabled: false\n");
		assertEquals("forumsenabled: false\n", Files.readString(config().toPath()));
	}

	@Test
	public void websiteForAnOperator() throws Exception {
		assertEquals("[Steve] §aWebsite: §bhttps://www.example.com\n", asOperator(null, "/website"));
	}

	@Test
	public void teamspeakForAnOperator() throws Exception {
		assertEquals("[Steve] §aTeamSpeak: §bts.example.com\n", asOperator(null, "teamspeak"));
	}

	@Test
	public void forumsForAnOperator() throws Exception {
		assertEquals("[Steve] §aForums: §bhttps://forums.example.com\n", asOperator(null, "forums"));
	}

	@Test
	public void consoleAndPlayersWithoutPermissionGetNoLink() throws Exception {
		start(null);
		// The console line gets a reply with no name prefix, while Steve is not an operator and is
		// refused.
		assertEquals("Why do you need to know your own website?\n[Steve] §c§oYou do not have permission\n", run("website", "as Steve website"));
	}

	@Test
	public void aDisabledCommandAnswersAnyone() throws Exception {
		assertEquals("[Steve] §c§lThis command is disabled\n", asOperator("websiteenabled: false\n", "website"));
	}

	@Test
	public void messageSpaceFramesTheLink() throws Exception {
		// With messagespace on, an empty line comes before and after the link, and &a becomes §a.
		assertEquals("[Steve] \n[Steve] §aHi\n[Steve] \n", asOperator("websiteenabled: true\nwebsite: '&aHi'\nmessagespace: true\n", "website"));
	}

	@Test
	public void aWordAfterTheCommandGetsNoReply() throws Exception {
		// Empty output also shows onCommand returned true, since false would print the "/website"
		// usage line.
		assertEquals("", asOperator(null, "website now"));
	}

	@Test
	public void returnColorsTurnsOnlyLowercaseKnownCodes() throws Exception {
		// Here &a, &f, &0, &9, &k and &o become § codes, while &C and &r are left unchanged.
		assertEquals("§a§f§0§9§k§o&C&r", new Main().returnColors("&a&f&0&9&k&o&C&r"));
	}
}
