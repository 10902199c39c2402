/*
 * Checks what ApplyBuildScript.apply leaves on a fresh project: the two libraries declared in
 * pluginLibsCompile, a guava substitution that also reaches configurations created afterwards, and
 * a Gradle exception from the script surfacing unchanged to the caller.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.gradle.api.InvalidUserDataException;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.result.UnresolvedDependencyResult;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;

// No repository is declared: nothing here reaches the network.
class ApplyBuildScriptTest {
    /**
     * JUnit Jupiter makes a new test instance per method by default, so each test starts from its
     * own empty project.
     */
    private final Project project = ProjectBuilder.builder().build();

    @Test
    void declaresThePluginLibraries() {
        ApplyBuildScript.apply(project);
        Set<String> declared = project.getConfigurations().getByName("pluginLibsCompile").getDependencies().stream()
                .map(dependency -> dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion())
                .collect(Collectors.toSet());
        // Comparing sets makes order irrelevant while still requiring exactly these two
        // coordinates.
        assertEquals(Set.of("org.apache.solr:solr-core:8.11.2", "com.google.guava:guava:28.0-jre"), declared);
    }

    @Test
    void substitutesGuavaInConfigurationsMadeLater() {
        ApplyBuildScript.apply(project);
        Configuration later = project.getConfigurations().create("later");
        project.getDependencies().add("later", "com.google.guava:guava:20.0");
        // Same group but another module name, so this request shows the rule leaves non-guava
        // modules alone.
        project.getDependencies().add("later", "com.google.guava:failureaccess:1.0.1");
        // With no repository each dependency stays unresolved, but shows what was attempted and why.
        Map<String, UnresolvedDependencyResult> byName = later.getIncoming().getResolutionResult().getAllDependencies()
                .stream().map(UnresolvedDependencyResult.class::cast)
                .collect(Collectors.toMap(result -> result.getRequested().getDisplayName(), result -> result));
        // The map is keyed by the requested name, so guava is found under 20.0 even though
        // 28.0-jre was attempted; the cast above assumes nothing resolves.
        UnresolvedDependencyResult guava = byName.get("com.google.guava:guava:20.0");
        assertEquals("com.google.guava:guava:28.0-jre", guava.getAttempted().getDisplayName());
        // Attempted differing from requested, with a rule as the reason, is the evidence of
        // substitution.
        assertTrue(guava.getAttemptedReason().isSelectedByRule());
        UnresolvedDependencyResult failureAccess = byName.get("com.google.guava:failureaccess:1.0.1");
        assertEquals("com.google.guava:failureaccess:1.0.1", failureAccess.getAttempted().getDisplayName());
        assertFalse(failureAccess.getAttemptedReason().isSelectedByRule());
    }

    @Test
    void failureInsideTheScriptReachesTheCallerAsGradleRaisedIt() {
        // Gradle refuses a new substitution rule on a configuration that is already resolved.
        project.getConfigurations().create("early").resolve();
        // Because early is already resolved, the script's rule on it fails, and the exception type
        // must arrive unwrapped.
        InvalidUserDataException failure = assertThrows(InvalidUserDataException.class,
                () -> ApplyBuildScript.apply(project));
        assertTrue(failure.getMessage().contains("':early' after it has been resolved"), failure.getMessage());
    }
}
