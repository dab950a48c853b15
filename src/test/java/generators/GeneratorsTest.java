/*
 * Checks three code generators. Each generator is pointed at a file in a temporary folder by
 * overriding getTargetFile, and its output is compared with the compiled classes of the tree,
 * compiled against them, or searched for text keys. The two declared helpers turn source text and
 * a loaded class into comparable sets of "name(Type,Type)" strings.
 */
package generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import space.universe.galaxy.solarsystem.earth.geotagging.generators.GeoNamesTaggerFAQGenerator;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization.StringValueKeys;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaDataInterface;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.testsupport.OnMacHost;

/**
 * The generators write the classes that stand in the tree, and the FAQ lists every text key.
 */
public class GeneratorsTest extends OnMacHost {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** "name(Type,Type)" of each method the source declares, type arguments and outer classes left out. */
	private static Set<String> declared(File source) throws Exception {
		Set<String> methods = new TreeSet<String>();
		// Matches a public, optionally abstract method header and captures its name and parameter
		// text; "public abstract String getCity(java.lang.String value)" gives group 1 getCity and
		// yields "getCity(String)".
		Matcher m = Pattern.compile("public (?:abstract )?\\S+ (\\w+)\\(([^)]*)\\)").matcher(new String(Files.readAllBytes(source.toPath())));
		while (true == m.find()) {
			StringBuilder types = new StringBuilder();
			for (String param : m.group(2).split(",")) {
				if (false == param.isBlank()) {
					// The first word of each parameter is taken as its type, and generics are
					// removed. The package is cut at the last dot, so "java.util.List<String>
					// keys" becomes "List".
					String type = param.trim().split(" ")[0].replaceAll("<.*>", "");
					types.append(types.length() == 0 ? "" : ",").append(type.substring(type.lastIndexOf('.') + 1));
				}
			}
			methods.add(m.group(1) + "(" + types + ")");
		}
		return methods;
	}

	private static Set<String> declared(Class<?> clazz) {
		Set<String> methods = new TreeSet<String>();
		for (Method method : clazz.getDeclaredMethods()) {
			// Only public methods whose names start with get, set or has are counted, so other
			// methods of the class play no part in the comparisons.
			if (true == Modifier.isPublic(method.getModifiers()) && true == method.getName().matches("(get|set|has).*")) {
				StringBuilder types = new StringBuilder();
				for (Class<?> type : method.getParameterTypes()) {
					types.append(types.length() == 0 ? "" : ",").append(type.getSimpleName());
				}
				methods.add(method.getName() + "(" + types + ")");
			}
		}
		return methods;
	}

	@Test
	public void generatedInterfaceAndClassDeclareTheMethodsOfTheTree() throws Exception {
		final File target = new File(tmp.getRoot(), "ImageMetaDataInterface.java");
		new ImageMetadataInterfaceGenerator() {
			@Override
			protected File getTargetFile() {
				return target;
			}
		}.generate();
		// Equality means the generated interface text declares exactly the public get, set and has
		// methods of the compiled interface, and nothing else.
		assertEquals(declared(ImageMetaDataInterface.class), declared(target));

		final File data = new File(tmp.getRoot(), "ImageMetaData.java");
		new ImageMetaDataClassFileGenerator() {
			@Override
			protected File getTargetFile() {
				return data;
			}
		}.generate();
		Set<String> generated = declared(data);
		// For the class only a subset is required: every counted method of ImageMetaData must
		// appear in the generated text, and extra methods are allowed.
		for (String method : declared(ImageMetaData.class)) {
			assertTrue(method, generated.contains(method));
		}
	}

	@Test
	public void generatedGpsClassCompilesAgainstTheTree() throws Exception {
		final File gps = new File(tmp.getRoot(), "ImageGPSMetaData.java");
		new ImageMetaDataTagClassFileGenerator(Tag.IfdType.GPS.getTypeName()) {
			@Override
			protected File getTargetFile() {
				return gps;
			}
		}.generate();
		// The compile classpath is the folder or jar that ImageMetaData was loaded from, so the
		// generated class must compile against the classes in the tree.
		String classes = new File(ImageMetaData.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		int rc = ToolProvider.getSystemJavaCompiler().run(null, null, errors, "-cp", classes, "-d", tmp.newFolder("out").getPath(), gps.getPath());
		// The compiler's error output is the assertion message, so a failing run shows the errors.
		assertEquals(errors.toString(), 0, rc);
	}

	@Test
	public void faqListsEveryTextKey() {
		// Fixing the default locale selects the English texts, which the "YES - Yes" check below
		// relies on.
		Locale.setDefault(Locale.US);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			new GeoNamesTaggerFAQGenerator().generate();
		} finally {
			System.setOut(out);
		}
		String faq = printed.toString();
		for (StringValueKeys key : StringValueKeys.values()) {
			// Each key must start a line and be followed by " - ".
			assertTrue(key.name(), faq.contains("\n" + key + " - "));
		}
		assertTrue(faq.contains("\nYES - Yes\n"));
	}
}
