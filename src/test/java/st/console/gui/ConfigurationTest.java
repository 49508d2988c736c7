package st.console.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationTest {

	@Test
	void aSubdirectoryFileIsStoredUnderTheSettingsFolderAndReadBack(@TempDir Path home) {
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			Configuration cfg = new Configuration("sub", "b.properties");
			cfg.setProperty("k", "42");
			cfg.store();
			assertEquals(42, new Configuration("sub", "b.properties").getIntProperty("k", 0));
			assertTrue(home.resolve(".st").resolve("sub").resolve("b.properties").toFile().isFile());
		} finally {
			System.setProperty("user.home", userHome);
		}
	}
}
