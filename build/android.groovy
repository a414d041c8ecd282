// build/android.groovy -- runs inside Maven (gmavenplus-plugin, phase initialize). Bound: project, session, log.
// 1. resolves the <android.dependencies> property Gradle-style: highest version wins, exact "[x]" ranges are soft,
//    Gradle-metadata constraints (mirrored in androidx poms' <dependencyManagement>) align groups,
//    the pom's own <dependencyManagement> pins win; jar vs aar is decided from each pom's <packaging>,
// 2. unpacks every AAR (classes.jar + libs/*.jar -> classpath; res/ -> aapt, after fixing aapt2-only syntax),
// 3. runs Debian's aapt: app R.java + target/android/resources.ap_; library R classes from each AAR's R.txt,
// 4. writes com/android/tools/test_config.properties for Robolectric (binary resources, like AGP does),
// 5. hands the jars to Maven via project.setResolvedArtifacts(), so kotlinc/kapt/javac/surefire see them.
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.collection.DependencyCollectionContext
import org.eclipse.aether.collection.DependencyManagement
import org.eclipse.aether.collection.DependencyManager
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.util.graph.transformer.*
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator
import java.util.zip.ZipFile

class HighestVersionSelector extends ConflictResolver.VersionSelector {
    void selectVersion(ConflictResolver.ConflictContext ctx) {
        def best = null
        for (item in ctx.items) {
            if (best == null) { best = item; continue }
            int c = item.node.version.compareTo(best.node.version)
            if (c > 0 || (c == 0 && item.depth < best.depth)) best = item
        }
        ctx.winner = best
    }
}

// AndroidX poms pin exact ranges ("[1.7.8]") that Gradle treats as ordinary requests (its constraints
// upgrade them). Turn them into soft versions, so an unavailable/losing pinned version is not fatal.
class SoftRangeManager implements DependencyManager {
    final DependencyManager delegate
    SoftRangeManager(DependencyManager d) { delegate = d }
    DependencyManagement manageDependency(Dependency dep) {
        def m = delegate.manageDependency(dep)
        if (m?.version != null) return m
        def mt = (dep.artifact.version =~ /^\[([^,\]\[()]+)(?:,\s*\1)?\]$/)
        if (mt.matches()) { if (m == null) m = new DependencyManagement(); m.version = mt.group(1) }
        return m
    }
    DependencyManager deriveChildManager(DependencyCollectionContext ctx) { new SoftRangeManager(delegate.deriveChildManager(ctx)) }
    boolean equals(Object o) { o instanceof SoftRangeManager && o.delegate == delegate }
    int hashCode() { delegate.hashCode() * 31 + 7 }
}

// Poms name the same AAR sometimes with <type>aar</type>, sometimes without (=jar). The conflict resolver keys on
// group:artifact:extension, so normalise every node to 'jar' first; jar vs aar is decided later from the pom.
class NormalizeExtension implements org.eclipse.aether.collection.DependencyGraphTransformer {
    org.eclipse.aether.graph.DependencyNode transformGraph(org.eclipse.aether.graph.DependencyNode node,
            org.eclipse.aether.collection.DependencyGraphTransformationContext ctx) {
        def seen = Collections.newSetFromMap(new IdentityHashMap())
        def walk; walk = { n ->
            if (!seen.add(n)) return
            def a = n.artifact
            if (a != null && a.extension != 'jar' && n.dependency != null) n.artifact = new AArtifact(a.groupId, a.artifactId, a.classifier, 'jar', a.version, a.properties, (File) null)
            n.children.each { walk(it) }
        }
        walk(node)
        return node
    }
}

def t0 = System.currentTimeMillis()
def target = new File(project.build.directory)
def outDir = new File(target, 'android'); outDir.mkdirs()
def aarDir = new File(target, 'aars'); aarDir.mkdirs()
def props = project.properties

RepositorySystem system = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(new NormalizeExtension(),
        new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(), new SimpleOptionalitySelector(), new JavaScopeDeriver()),
        new JavaDependencyContextRefiner())
rs.dependencyManager = new SoftRangeManager(rs.dependencyManager)
rs.ignoreArtifactDescriptorRepositories = true   // only the project's repositories, not ones named in third-party poms
def repos = project.remoteProjectRepositories

// ---- 0. sources: copy the app's (and the tests') source dirs into target/generated-sources, leaving out the
//         committed Hilt output (app.excludeGenerated) and the files kept out of the build (app.notInBuild) ----
def syncSources = { String dirsProp, String outName ->
    def out = new File(target, "generated-sources/${outName}")
    def exclude = ~(props['app.excludeGenerated'] ?: '^$')
    def notIn = (props['app.notInBuild'] ?: '').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
    def wanted = [:]
    (props[dirsProp] ?: '').split(/\s+/).findAll { it }.each { d ->
        def dir = new File(project.basedir, d)
        if (!dir.isDirectory()) return
        dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            def rel = f.path.substring(dir.path.length() + 1)
            if (!(rel ==~ /.*\.(kt|java)/) || rel ==~ exclude || notIn.any { it == rel || (it.endsWith('/') && rel.startsWith(it)) }) return
            wanted[rel] = f
        }
    }
    if (out.isDirectory()) out.eachFileRecurse(groovy.io.FileType.FILES) { f -> if (!wanted.containsKey(f.path.substring(out.path.length() + 1))) f.delete() }
    wanted.each { rel, f ->
        def dst = new File(out, rel)
        if (!dst.exists() || dst.bytes != f.bytes) { dst.parentFile.mkdirs(); dst.bytes = f.bytes }
    }
}
syncSources('app.sourceDirs', 'app')
syncSources('app.testSourceDirs', 'test-app')

// ---- 1. collect ----
def declared = []
props['android.dependencies'].readLines()*.trim().findAll { it && !it.startsWith('#') }.each { line ->
    def (scope, coords) = line.split(/\s+/)
    def p = coords.split(':')
    def art = p.size() == 3 ? new AArtifact(p[0], p[1], 'jar', p[2]) : new AArtifact(p[0], p[1], p[2], p[3])
    declared << new Dependency(art, scope)
}
def managed = []
project.dependencyManagement?.dependencies?.each { d ->
    ['jar', 'aar'].each { ext -> managed << new Dependency(new AArtifact(d.groupId, d.artifactId, d.classifier ?: '', ext, d.version), d.scope ?: '') }
}
def slurper = { f -> def s = new groovy.xml.XmlSlurper(); s.setFeature('http://apache.org/xml/features/nonvalidating/load-external-dtd', false); s.parse(f) }
def pomOf = { g, a, v -> system.resolveArtifact(rs, new ArtifactRequest(new AArtifact(g, a, 'pom', v), repos, null)).artifact.file }
def vs = new org.eclipse.aether.util.version.GenericVersionScheme()
def newer = { String x, String y -> y == null || vs.parseVersion(x).compareTo(vs.parseVersion(y)) > 0 }
def userPinned = managed.collect { "${it.artifact.groupId}:${it.artifact.artifactId}".toString() } as Set
// Gradle-module-metadata constraints (androidx aligns e.g. all androidx.lifecycle:* to one version) are mirrored
// into those poms' <dependencyManagement>. Apply them like Gradle: upgrade modules already in the graph; repeat.
def constraintPins = [:]
def root = null, gen = null
for (int round = 0; round < 6; round++) {
    def pinDeps = constraintPins.findAll { k, v -> !userPinned.contains(k) }.collectMany { k, v -> def (g, a) = k.split(':'); ['jar', 'aar'].collect { ext -> new Dependency(new AArtifact(g, a, '', ext, v), '') } }
    def decl = declared.collect { d -> def v = constraintPins["${d.artifact.groupId}:${d.artifact.artifactId}".toString()]; v && newer(v, d.artifact.version) ? d.setArtifact(d.artifact.setVersion(v)) : d }
    root = system.collectDependencies(rs, new CollectRequest(decl, managed + pinDeps, repos)).root
    gen = new PreorderNodeListGenerator(); root.accept(gen)
    def inGraph = [:]
    gen.nodes.each { n -> if (n.dependency) inGraph["${n.artifact.groupId}:${n.artifact.artifactId}".toString()] = n.artifact.version }
    boolean changed = false
    inGraph.each { k, v ->
        def (g, a) = k.split(':')
        def pom = pomOf(g, a, v)
        if (!pom.getText('UTF-8').contains('published-with-gradle-metadata')) return
        slurper(pom).dependencyManagement.dependencies.dependency.each { c ->
            if (c.scope.text() == 'import') return
            def cv = c.version.text()
            if (!cv || cv.contains('[') || cv.contains('$')) return
            // a KMP root module and its -android/-jvm publication are one module for Gradle
            ['', '-android', '-jvm'].each { suffix ->
                def ck = "${c.groupId.text()}:${c.artifactId.text()}${suffix}".toString()
                if (!inGraph.containsKey(ck) || userPinned.contains(ck)) return
                if (newer(cv, inGraph[ck]) && newer(cv, constraintPins[ck])) { constraintPins[ck] = cv; changed = true }
            }
        }
    }
    log.info("android.groovy: resolution round ${round}: ${inGraph.size()} modules, ${constraintPins.size()} constraint upgrades")
    if (!changed) break
}

// ---- 2. decide jar/aar/none from each pom's <packaging>, resolve files ----
def entries = [:]   // "g:a" -> [g,a,v,scope,ext,pom,file]
gen.nodes.each { n ->
    if (n.dependency == null) return
    def a = n.artifact
    def key = "${a.groupId}:${a.artifactId}".toString()
    if (entries.containsKey(key)) return
    def pom = pomOf(a.groupId, a.artifactId, a.version)
    def packaging = slurper(pom).packaging.text() ?: 'jar'
    def ext = packaging == 'aar' ? 'aar' : (packaging == 'pom' ? null : 'jar')
    def scope = n.dependency.scope == 'runtime' ? 'compile' : n.dependency.scope
    entries[key] = [g: a.groupId, a: a.artifactId, v: a.version, c: a.classifier, scope: scope, ext: ext, pom: pom]
}
def reqs = entries.values().findAll { it.ext }.collect { new ArtifactRequest(new AArtifact(it.g, it.a, it.c ?: '', it.ext, it.v), repos, null) }
system.resolveArtifacts(rs, reqs).each { r ->
    def e = entries["${r.artifact.groupId}:${r.artifact.artifactId}".toString()]
    e.file = r.artifact.file
}

new File(outDir, 'deps.txt').text = entries.values().collect { "${it.scope}\t${it.g}:${it.a}:${it.v}\t${it.ext}" }.sort().join('\n') + '\n'

// ---- 3. unpack AARs ----
// aapt (v1, Android 10) vs. AAR resources written for aapt2 / newer SDKs. Fixed in place, once per unpack:
//  - drop res dirs for API > framework-res (-v30+): their values reference attrs/colors aapt can't see
//  - <id name=x/> -> <item type="id" name=x/>;  <macro> definitions expanded into their @macro/ references
//  - duplicate <attr/> refs inside one <declare-styleable> removed
//  - android: attributes unknown to framework-res removed (e.g. android:lStar)
//  - inline <aapt:attr> resources extracted into separate files (what aapt2 does)
final int SANITIZER_VERSION = 5
def frameworkAttrs = null
def knownAttr = { String n ->
    if (frameworkAttrs == null) {
        def pr = new ProcessBuilder('aapt', 'dump', 'resources', props['android.frameworkRes']).redirectErrorStream(true).start()
        frameworkAttrs = new HashSet((pr.inputStream.text =~ / android:attr\/([A-Za-z0-9_]+):/).collect { it[1] })
        pr.waitFor()
    }
    frameworkAttrs.contains(n)
}
def maxApi = (props['android.frameworkApi'] ?: '29') as int
def sanitizeRes = { File res ->
    res.listFiles().each { d -> def m = d.name =~ /-v(\d+)(-|$)/; if (m.find() && (m.group(1) as int) > maxApi) d.deleteDir() }
    def macros = [:]
    res.listFiles().findAll { it.name ==~ /values(-.*)?/ }.each { d -> d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
        def t = f.getText('UTF-8')
        (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    } }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8'), o = t
        boolean values = f.parentFile.name ==~ /values(-.*)?/
        if (values) {
            t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>([-0-9.]+%p?)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
                def seenA = new HashSet()
                open + body.replaceAll(/<attr\b[^>]*?\bname="([^"]+)"[^>]*\/>/) { a, n ->
                    if (!seenA.add(n) || (n.startsWith('android:') && !knownAttr(n.substring(8)))) return ''
                    n.startsWith('android:') ? "<attr name=\"${n}\"/>".toString() : a } + close
            }
            t = t.replaceAll(/(?s)<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?<\/item>/) { all, n -> knownAttr(n) ? all : '' }
            t = t.replaceAll(/(?s)<item\s+name="[^"]*"[^>]*>\s*\?(?:android:attr\/|android:)([A-Za-z0-9_]+)\s*<\/item>/) { all, n -> knownAttr(n) ? all : '' }
        } else {
            t = t.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { all, n -> knownAttr(n) ? all : '' }
            t = t.replace('="@id/', '="@+id/')   // aapt (v1) rejects forward references to ids
            t = t.replaceAll(/(\s+[A-Za-z0-9_]+:[A-Za-z0-9_]+)="\?(?:android:attr\/|android:)([A-Za-z0-9_]+)"/) { all, a, n -> knownAttr(n) ? all : '' }
        }
        for (int i = 0; i < 5 && t.contains('@macro/'); i++) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
        if (t != o) f.setText(t, 'UTF-8')
        if (!values && t.contains('http://schemas.android.com/aapt')) {
            def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
            def doc = dbf.newDocumentBuilder().parse(f)
            def nodes = doc.getElementsByTagNameNS('http://schemas.android.com/aapt', 'attr')
            def list = (0..<nodes.length).collect { nodes.item(it) }
            def base = f.name - ~/\.xml$/
            list.eachWithIndex { el, i ->
                def child = (0..<el.childNodes.length).collect { el.childNodes.item(it) }.find { it.nodeType == org.w3c.dom.Node.ELEMENT_NODE }
                def name = "${base}__aapt${i}"
                def nd = javax.xml.parsers.DocumentBuilderFactory.newInstance().with { it.namespaceAware = true; it }.newDocumentBuilder().newDocument()
                def imported = nd.importNode(child, true)
                nd.appendChild(imported)
                imported.setAttributeNS('http://www.w3.org/2000/xmlns/', 'xmlns:android', 'http://schemas.android.com/apk/res/android')
                imported.setAttributeNS('http://www.w3.org/2000/xmlns/', 'xmlns:app', 'http://schemas.android.com/apk/res-auto')
                def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
                new File(f.parentFile, name + '.xml').withWriter('UTF-8') { w -> tf.transform(new javax.xml.transform.dom.DOMSource(nd), new javax.xml.transform.stream.StreamResult(w)) }
                el.parentNode.setAttribute(el.getAttribute('name'), "@${f.parentFile.name.split('-')[0]}/${name}")
                el.parentNode.removeChild(el)
            }
            def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
            f.withWriter('UTF-8') { w -> tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w)) }
        }
    }
}

def libs = []   // classpath entries: [g,a,v,scope,file]
entries.values().each { e ->
    if (!e.file) return
    if (e.ext != 'aar') { libs << [g: e.g, a: e.a, v: e.v, c: e.c, scope: e.scope, file: e.file]; return }
    def dir = new File(aarDir, "${e.g}-${e.a}-${e.v}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != "v${SANITIZER_VERSION}".toString()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(e.file).withCloseable { z ->
            z.entries().each { ze ->
                def f = new File(dir, ze.name)
                if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
                if (ze.directory) { f.mkdirs(); return }
                f.parentFile.mkdirs(); f.withOutputStream { os -> os << z.getInputStream(ze) }
            }
        }
        if (new File(dir, 'res').isDirectory()) sanitizeRes(new File(dir, 'res'))
        stamp.text = "v${SANITIZER_VERSION}"
    }
    e.dir = dir
    def cj = new File(dir, 'classes.jar')
    if (cj.exists()) libs << [g: e.g, a: e.a, v: e.v, scope: e.scope, file: cj]
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        libs << [g: e.g, a: "${e.a}__${j.name - '.jar'}", v: e.v, scope: e.scope, file: j]
    }
    def mf = new File(dir, 'AndroidManifest.xml')
    e.pkg = mf.exists() ? slurper(mf).@package.text() : null
    def res = new File(dir, 'res')
    e.res = res.isDirectory() && res.list().length > 0 ? res : null
}

// ---- 4. order libraries so a library comes before its dependencies (higher overlay priority), like AGP ----
def edges = [:].withDefault { [] }
entries.each { k, e -> slurper(e.pom).dependencies.dependency.each { d -> def dk = "${d.groupId.text()}:${d.artifactId.text()}".toString(); if (entries.containsKey(dk)) edges[k] << dk } }
def seen = new HashSet(), post = []
def visit; visit = { k -> if (seen.add(k)) { edges[k].each { visit(it) }; post << k } }
declared.each { visit("${it.artifact.groupId}:${it.artifact.artifactId}".toString()) }
entries.keySet().each { visit(it) }
def ordered = post.reverse().collect { entries[it] }.findAll { it.res != null }

// ---- 5. aapt ----
def appPkg = props['android.package']
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def rDir = new File(target, 'generated-sources/r'); rDir.deleteDir(); rDir.mkdirs()
def apk = new File(outDir, 'resources.ap_')
// aapt (v1) has no 'navigation' resource type: compile res/navigation*/ as res/xml*/ and add R.navigation later
def appRes = new File(outDir, 'res-app'); appRes.deleteDir()
def navNames = []
new File(project.basedir, 'src/main/res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = f.path.substring(new File(project.basedir, 'src/main/res').path.length() + 1)
    def dirName = rel.split('/')[0]
    if (dirName ==~ /navigation(-.*)?/) { rel = 'xml' + rel.substring('navigation'.length()); navNames << (f.name - ~/\.xml$/) }
    def dst = new File(appRes, rel); dst.parentFile.mkdirs()
    if (f.name.endsWith('.xml')) dst.text = f.getText('UTF-8').replace('@navigation/', '@xml/').replace('="@id/', '="@+id/') else dst.bytes = f.bytes
}
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '--min-sdk-version', props['android.minSdk'], '--target-sdk-version', props['android.targetSdk'],
           '-M', manifest.path, '-I', props['android.frameworkRes'],
           '-J', rDir.path, '-F', apk.path, '--output-text-symbols', outDir.path,
           '-S', appRes.path]
ordered.each { cmd += ['-S', it.res.path] }
new File(outDir, 'aapt-cmd.txt').text = cmd.join(' \\\n  ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def aaptOut = proc.inputStream.text
def rc = proc.waitFor()
new File(outDir, 'aapt.log').text = aaptOut
if (rc != 0) {
    log.error(aaptOut.readLines().take(60).join('\n'))
    throw new RuntimeException("aapt failed (exit ${rc}); see ${outDir}/aapt.log and aapt-cmd.txt")
}
if (navNames) {
    def rJava = new File(rDir, appPkg.replace('.', '/') + '/R.java')
    def src = rJava.text
    def xmlBlock = (src =~ /(?s)public static final class xml \{(.*?)\n    \}/)
    def fields = xmlBlock.find() ? xmlBlock.group(1).readLines().findAll { l -> navNames.any { n -> l.contains(" int ${n}=") } } : []
    src = src.replaceFirst(/public final class R \{/, 'public final class R {\n    public static final class navigation {\n' + fields.join('\n') + '\n    }')
    rJava.text = src
}
// Library R classes, like AGP: only the symbols in each AAR's R.txt, with the final ids from the app's R.txt
// (aapt's --extra-packages would write every symbol into every package: ~170 MB of Java here).
def appSyms = [:]
new File(outDir, 'R.txt').eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; if (m.matches()) appSyms["${m.group(2)}/${m.group(3)}".toString()] = m.group(4) }
def missingSyms = 0
def rPkgs = entries.values().findAll { it.pkg && it.pkg != appPkg && new File(it.dir, 'R.txt').length() > 0 }.groupBy { it.pkg }
rPkgs.each { pkg, ls ->
    def byType = new TreeMap().withDefault { new TreeMap() }
    ls.each { e -> new File(e.dir, 'R.txt').eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (!m.matches()) return
        def v = appSyms["${m.group(2)}/${m.group(3)}".toString()]
        if (v == null && m.group(2) == 'styleable' && m.group(3).contains('_android_')) {
            // index of an android: attr that framework-res (API 29) lacks, e.g. ColorStateListItem_android_lStar:
            // point it at the app-namespace twin (ColorStateListItem_lStar) rather than at index 0
            v = appSyms["styleable/${m.group(3).replace('_android_', '_')}".toString()]
        }
        if (v == null) { missingSyms++; v = m.group(1) == 'int' ? '0' : '{ }' }
        byType[m.group(2)][m.group(3)] = [m.group(1), v]
    } }
    def sb = new StringBuilder("/* generated from R.txt by build/android.groovy */\npackage ${pkg};\n\npublic final class R {\n    private R() {}\n")
    byType.each { type, syms ->
        sb << "    public static final class ${type} {\n        private ${type}() {}\n"
        syms.each { n, kv -> sb << "        public static final ${kv[0]} ${n} = ${kv[1]};\n" }
        sb << "    }\n"
    }
    sb << "}\n"
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
}
// other packages that read the app's resources through their own R (a copy of the app's R class)
(props['android.extraRPackages'] ?: '').split(/\s+/).findAll { it }.each { pkg ->
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.text = new File(rDir, appPkg.replace('.', '/') + '/R.java').text.replaceFirst(/package [\w.]+;/, "package ${pkg};")
}
project.addCompileSourceRoot(rDir.path)

// ---- 6. Robolectric: binary resources the way AGP hands them over ----
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def p = new Properties()
p['android_resource_apk'] = apk.absolutePath
p['android_merged_manifest'] = manifest.absolutePath
p['android_custom_package'] = appPkg
tc.withWriter { p.store(it, 'generated by build/android.groovy') }

// ---- 7. hand the jars to Maven ----
def jarHandler = session.container.lookup(org.apache.maven.artifact.handler.ArtifactHandler, 'jar')
def arts = new LinkedHashSet()
libs.each { l ->
    def ma = new org.apache.maven.artifact.DefaultArtifact(l.g, l.a, l.v, l.scope, 'jar', l.c ?: null, jarHandler)
    ma.file = l.file; ma.resolved = true
    arts << ma
}
// resolvedArtifacts, not artifacts: Maven re-filters (setArtifactFilter) before every mojo
project.setResolvedArtifacts(arts)
new File(outDir, 'classpath.txt').text = libs.collect { "${it.scope}\t${it.g}:${it.a}:${it.v}\t${it.file}" }.join('\n') + '\n'
log.info("android.groovy: ${entries.size()} deps, ${entries.values().count { it.ext == 'aar' }} AARs, ${ordered.size()} res dirs, ${rPkgs.size()} library R classes (${missingSyms} symbols not in app R.txt), ${System.currentTimeMillis() - t0} ms")
