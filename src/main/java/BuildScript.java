/*
 * Runs a Gradle project script that declares dependencies and then configures every configuration,
 * sending each call through dynamically dispatched Groovy call sites. run() fetches the shared
 * static call-site array and invokes the dependency closure. It then passes a second closure to
 * the all call on the configurations property. The array is built lazily from a name table whose
 * indices must match those used in run(), and it is handed to Instrumented before being cached.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";

    private static final String contentHash = "1a9f0e888ccf62a0b6f2ac21ff096255";

    public BuildScript() {
        BuildScript.$getCallSiteArray();
        super();
    }

    public Object run() {
        CallSite[] sites = BuildScript.$getCallSiteArray();
        try {
            // dependencies { ... }, then configurations.all { ... }
            sites[0].callCurrent(this, new BuildScriptRunClosure1(this, this));
            // sites[2] reads the configurations property and sites[1] calls all on it, so the
            // value of that call is what run returns.
            return sites[1].call(sites[2].callGroovyObjectGetProperty(this), new BuildScriptRunClosure2(this, this));
        }
        catch (Throwable failure) {
            // Unchecked failures go on unchanged; Script.run() declares no checked ones.
            throw UncheckedException.throwAsUncheckedException(failure);
        }
    }

    public String getOriginalClassName() {
        return BuildScript.originalClassName;
    }

    public String getContentHash() {
        return BuildScript.contentHash;
    }

    protected MetaClass $getStaticMetaClass() {
        Class currentClass = this.getClass();
        // Subclasses get a freshly initialized metaclass; only this exact class reuses the cached
        // ClassInfo.
        if (currentClass != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        else {
            ClassInfo info = BuildScript.$staticClassInfo;
            if (info == null) {
                BuildScript.$staticClassInfo = info = ClassInfo.getClassInfo(currentClass);
            }

            return info.getMetaClass();
        }
    }

    public static transient boolean __$stMC;

    private static ClassInfo $staticClassInfo;

    private static SoftReference $callSiteArray;

    /**
     * Each index is the one run() reads, for example sites[2] resolves the name configurations.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "dependencies";
        names[1] = "all";
        names[2] = "configurations";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The length 3 must cover the highest index used, which is 2.
        String[] names = new String[3];
        BuildScript.$createCallSiteArray_1(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    // The call sites are held softly and rebuilt once collected.
    private static CallSite[] $getCallSiteArray() {
        SoftReference cached = BuildScript.$callSiteArray;
        CallSiteArray array;
        // The cast runs only when a reference exists, and a missing reference or a cleared
        // referent both lead to a rebuild.
        if (cached == null || (array = (CallSiteArray)cached.get()) == null) {
            array = instrumentedCallSiteArray();
            BuildScript.$callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Instrumenting before caching means every rebuilt array is instrumented as well.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
