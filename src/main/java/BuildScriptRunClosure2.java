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

public final class BuildScriptRunClosure2 extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure2";
    private static final String contentHash = "719bb46380623bc3a3d89bbb8c004fa5";

    public BuildScriptRunClosure2(Object _outerInstance, Object _thisObject) {
        BuildScriptRunClosure2.$getCallSiteArray();
        super(_outerInstance, _thisObject);
    }

    public Object doCall(Object it) throws Throwable {
        return BuildScriptRunClosure2.$getCallSiteArray()[0]
                .callCurrent(this, new BuildScriptRunClosure2Closure3(this, this.getThisObject()));
    }

    @Generated
    public Object doCall() throws Throwable {
        return this.doCall(null);
    }

    public String getOriginalClassName() {
        return BuildScriptRunClosure2.originalClassName;
    }

    public String getContentHash() {
        return BuildScriptRunClosure2.contentHash;
    }

    protected MetaClass $getStaticMetaClass() {
        Class currentClass = this.getClass();
        if (currentClass != BuildScriptRunClosure2.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        else {
            ClassInfo info = BuildScriptRunClosure2.$staticClassInfo;
            if (info == null) {
                BuildScriptRunClosure2.$staticClassInfo = info = ClassInfo.getClassInfo(currentClass);
            }

            return info.getMetaClass();
        }
    }

    public static transient boolean __$stMC;

    private static ClassInfo $staticClassInfo;

    private static SoftReference $callSiteArray;

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "resolutionStrategy";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[1];
        BuildScriptRunClosure2.$createCallSiteArray_1(names);
        return new CallSiteArray(BuildScriptRunClosure2.class, names);
    }

    // The call sites are held softly and rebuilt once collected.
    private static CallSite[] $getCallSiteArray() {
        SoftReference cached = BuildScriptRunClosure2.$callSiteArray;
        CallSiteArray array;
        if (cached == null || (array = (CallSiteArray)cached.get()) == null) {
            array = instrumentedCallSiteArray();
            BuildScriptRunClosure2.$callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
