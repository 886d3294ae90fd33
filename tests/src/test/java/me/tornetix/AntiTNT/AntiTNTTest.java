/*
 * Runs the AntiTNT jar built under each directory in PARTS inside org.bukkit.Server and feeds it
 * scripted input lines. Each test compares the whole captured output with the expected text: log
 * lines, messages, kicks and block types. All tests share plugins/AntiTNT/config.yml in the
 * working directory. removePlugins deletes it after every test, so a test starts with no config
 * unless it writes one first.
 */
package me.tornetix.AntiTNT;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Test;

// Loads each part's jar in the stand-in server, as the host does, and types lines at it.
public class AntiTNTTest
{
	private static final String[] PARTS = { "001_AntiTNT", "002_AntiTNT", "003_AntiTNT" };
	private static final Path CONFIG = Path.of("plugins", "AntiTNT", "config.yml");
	private static final String ENABLED = "[INFO] AntiTNT has been enabled!\n";
	private static final String DISABLED = "[INFO] AntiTNT has been disabled.\n";

	/**
	 * Each call builds a fresh server, so ops, permissions and players never carry over between
	 * runs. The input ends without "stop", so the loop ends on end of input and onDisable still
	 * logs.
	 */
	private static String run(String part, String... lines) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new Server(new PrintStream(bytes, true, "UTF-8")).run(new File("../" + part + "/target/AntiTNT.jar"),
			new BufferedReader(new StringReader(String.join("\n", lines))));
		return bytes.toString("UTF-8");
	}

	private static String kick(String part)
	{
		// 001_AntiTNT kicks with the bare text, while the later jars prefix it, as in "Steve
		// kicked: §d[AntiTNT] §4You are not allowed to place tnt".
		return "Steve kicked: " + (part.equals("001_AntiTNT") ? "" : "§d[AntiTNT] §4") + "You are not allowed to place tnt\n";
	}

	private static String to(String name, String... messages)
	{
		// For example, to("Cmd", "a", "b") gives "Cmd <- a\nCmd <- b\n", which is the line format
		// CommandSender.sendMessage prints.
		return name + " <- " + String.join("\n" + name + " <- ", messages) + "\n";
	}

	@After
	public void removePlugins() throws Exception
	{
		if (Files.exists(Path.of("plugins")))
		{
			// Reverse order visits every file before the directory holding it, so each directory
			// is already empty when it is deleted.
			Files.walk(Path.of("plugins")).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
	}

	@Test
	public void enableWritesMissingDefaults() throws Exception
	{
		for (String part : PARTS)
		{
			// @After only runs between test methods, so each jar in the loop needs its own
			// cleanup.
			removePlugins();
			// On a new server, then with config.yml deleted from the plug-in's folder.
			for (int start = 0; start < 2; start++)
			{
				assertEquals(part, ENABLED + DISABLED, run(part));
				assertEquals(part, "AntiTNT:\n  kickPlayer: true\n  ShowMessages: true\n", Files.readString(CONFIG));
				// The second pass checks that both defaults are written again when the folder
				// exists but the file does not.
				Files.delete(CONFIG);
			}
		}
	}

	@Test
	public void tntIsRemovedUnlessPermitted() throws Exception
	{
		String broadcast = " <- §dSteve tried to place TNT and got kicked\n";
		for (String part : PARTS)
		{
			// Alex holds AntiTNT.tnt, so his TNT stays, and Steve's stone stays too. Steve's TNT
			// brings the kick, then a broadcast to Alex and the console only (the kick removed
			// Steve), then AIR.
			assertEquals(part, ENABLED + "block: TNT\nblock: STONE\n" + kick(part) + "Alex" + broadcast + "CONSOLE" + broadcast + "block: AIR\n"
				+ DISABLED, run(part, "perm Alex AntiTNT.tnt", "Alex place TNT", "Steve place STONE", "Steve place TNT"));
		}
	}

	@Test
	public void settingsInTheFileAreKeptAndUsed() throws Exception
	{
		for (String part : PARTS)
		{
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, "AntiTNT:\n  kickPlayer: false\n");
			// With kickPlayer false, Steve is only told and nothing is broadcast.
			assertEquals(part, ENABLED + "Steve <- §dYou are not allowed to place TNT\nblock: AIR\n" + DISABLED, run(part, "Steve place TNT"));
			// Only the missing ShowMessages key is added, and the existing false is kept.
			assertEquals(part, "AntiTNT:\n  kickPlayer: false\n  ShowMessages: true\n", Files.readString(CONFIG));
			Files.writeString(CONFIG, "AntiTNT:\n  ShowMessages: false\n");
			// With ShowMessages false and kickPlayer missing, Steve is kicked but no broadcast
			// line appears.
			assertEquals(part, ENABLED + kick(part) + "block: AIR\n" + DISABLED, run(part, "Steve place TNT"));
		}
	}

	@Test
	public void antitntAnswersByPermission() throws Exception
	{
		String hint = "/antitnt info";
		String[] info = { "§d=====AntiTNT INFO====", "§cDevelopers: pluginauthor", "§3Version: 1.1", "§5Commands: /antitnt info",
			"§6Description: Blocks tnt from those who do not have the correct perms", "§d====AntiTNT INFO====" };
		// Cmd, holding AntiTNT.cmd, gets the hint for no argument, for an unknown one (with
		// /AntiTNT matched regardless of case) and for two, and the six lines for info. Bob is
		// refused. The console's four commands give only three answers.
		assertEquals(ENABLED + to("Cmd", hint) + to("Cmd", info) + to("Cmd", hint, hint) + to("Bob", "§4You do not have access to that command.")
			+ to("CONSOLE", hint) + to("CONSOLE", info) + to("CONSOLE", hint) + DISABLED,
			run("002_AntiTNT", "perm Cmd AntiTNT.cmd", "Cmd /antitnt", "Cmd /antitnt info", "Cmd /AntiTNT x", "Cmd /antitnt a b",
				"Bob /antitnt info", "/antitnt", "/antitnt info", "/antitnt x", "/antitnt a b"));
	}
}
