import org.gradle.api.Project;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.gradle.testfixtures.internal.ProjectBuilderImpl;

/**
 * Does the host's part for BuildScript: makes a Gradle project, applies the script to it and prints
 * the resolved graph of pluginLibsCompile.
 */
public class ApplyBuildScript {
    public static void main(String[] args) {
        Project project = ProjectBuilder.builder().build();
        try {
            // The rest of a build declares the repositories; the script declares none.
            project.getRepositories().mavenCentral();
            apply(project);
            project.getConfigurations().getByName("pluginLibsCompile").getIncoming().getResolutionResult()
                    .getAllDependencies().forEach(System.out::println);
        }
        finally {
            // Without this the project's services keep the JVM alive after a resolution.
            ProjectBuilderImpl.stop(project);
        }
    }

    // Gives the project the configuration that the script fills, then runs the script on it as
    // Gradle's script runner does.
    public static Object apply(Project project) {
        project.getConfigurations().create("pluginLibsCompile");
        BuildScript script = new BuildScript();
        script.init(project, ((ProjectInternal)project).getServices());
        return script.run();
    }
}
