import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class BuildScriptRunClosure1 extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure1";
    private static final String contentHash = "3ffafefcfc8caad30613956da1771486";

    public BuildScriptRunClosure1(Object _outerInstance, Object _thisObject) {
        BuildScriptRunClosure1.$getCallSiteArray();
        super(_outerInstance, _thisObject);
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = BuildScriptRunClosure1.$getCallSiteArray();
        sites[0].callCurrent(this, "org.apache.solr:solr-core:8.11.2");
        return sites[1].callCurrent(this, "com.google.guava:guava:28.0-jre");
    }

    @Generated
    public Object doCall() throws Throwable {
        return this.doCall(null);
    }

    public String getOriginalClassName() {
        return BuildScriptRunClosure1.originalClassName;
    }

    public String getContentHash() {
        return BuildScriptRunClosure1.contentHash;
    }

    protected MetaClass $getStaticMetaClass() {
        Class currentClass = this.getClass();
        if (currentClass != BuildScriptRunClosure1.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        else {
            ClassInfo info = BuildScriptRunClosure1.$staticClassInfo;
            if (info == null) {
                BuildScriptRunClosure1.$staticClassInfo = info = ClassInfo.getClassInfo(currentClass);
            }

            return info.getMetaClass();
        }
    }

    public static transient boolean __$stMC;

    private static ClassInfo $staticClassInfo;

    private static SoftReference $callSiteArray;

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "pluginLibsCompile";
        names[1] = "pluginLibsCompile";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[2];
        BuildScriptRunClosure1.$createCallSiteArray_1(names);
        return new CallSiteArray(BuildScriptRunClosure1.class, names);
    }

    // The call sites are held softly and rebuilt once collected.
    private static CallSite[] $getCallSiteArray() {
        SoftReference cached = BuildScriptRunClosure1.$callSiteArray;
        CallSiteArray array;
        if (cached == null || (array = (CallSiteArray)cached.get()) == null) {
            array = instrumentedCallSiteArray();
            BuildScriptRunClosure1.$callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
