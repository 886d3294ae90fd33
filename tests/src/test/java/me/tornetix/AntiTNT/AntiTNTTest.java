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
	private static final String[] PARTS = { "001_AntiTNT" };
	private static final Path CONFIG = Path.of("plugins", "AntiTNT", "config.yml");
	private static final String ENABLED = "[INFO] AntiTNT has been enabled!\n";
	private static final String DISABLED = "[INFO] AntiTNT has been disabled.\n";
	private static final String KICK = "Steve kicked: You are not allowed to place tnt\n";

	private static String run(String part, String... lines) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new Server(new PrintStream(bytes, true, "UTF-8")).run(new File("../" + part + "/target/AntiTNT.jar"),
			new BufferedReader(new StringReader(String.join("\n", lines))));
		return bytes.toString("UTF-8");
	}

	@After
	public void removePlugins() throws Exception
	{
		if (Files.exists(Path.of("plugins")))
		{
			Files.walk(Path.of("plugins")).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
	}

	@Test
	public void enableWritesMissingDefaults() throws Exception
	{
		for (String part : PARTS)
		{
			removePlugins();
			// On a new server, then with config.yml deleted from the plug-in's folder.
			for (int start = 0; start < 2; start++)
			{
				assertEquals(part, ENABLED + DISABLED, run(part));
				assertEquals(part, "AntiTNT:\n  kickPlayer: true\n  ShowMessages: true\n", Files.readString(CONFIG));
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
			assertEquals(part, ENABLED + "block: TNT\nblock: TNT\nblock: STONE\n" + KICK + "Alex" + broadcast + "Olga" + broadcast
				+ "CONSOLE" + broadcast + "block: AIR\n" + DISABLED,
				run(part, "perm Alex AntiTNT.tnt", "op Olga", "Alex place TNT", "Olga place TNT", "Steve place STONE", "Steve place TNT"));
		}
	}

	@Test
	public void settingsInTheFileAreKeptAndUsed() throws Exception
	{
		for (String part : PARTS)
		{
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, "AntiTNT:\n  kickPlayer: false\n");
			assertEquals(part, ENABLED + "Steve <- §dYou are not allowed to place TNT\nblock: AIR\n" + DISABLED, run(part, "Steve place TNT"));
			assertEquals(part, "AntiTNT:\n  kickPlayer: false\n  ShowMessages: true\n", Files.readString(CONFIG));
			Files.writeString(CONFIG, "AntiTNT:\n  ShowMessages: false\n");
			assertEquals(part, ENABLED + KICK + "block: AIR\n" + DISABLED, run(part, "Steve place TNT"));
		}
	}

	@Test
	public void disableIsLoggedAtStop() throws Exception
	{
		for (String part : PARTS)
		{
			assertEquals(part, ENABLED + DISABLED, run(part, "stop", "Steve place TNT"));
		}
	}
}
