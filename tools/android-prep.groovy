// Runs inside `mvn` (gmavenplus, phase generate-sources), after Maven has resolved all
// dependencies. For every dependency of type aar it:
//   1. explodes the AAR into target/aars/<groupId>_<artifactId>/ (once per version),
//   2. puts classes.jar and libs/*.jar on the compile/test class paths (same scope as the AAR),
//   3. filters res/ entries that Debian's aapt (API 29 framework) rejects,
// then runs aapt over src/main/res + all AAR res/ dirs -> target/resources.ap_ and R.java for
// every library package, and writes com/android/tools/test_config.properties for Robolectric.
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

// Attributes that API 29's framework-res does not define; aapt 1 fails on any reference.
def newerAndroidAttrs = ['lStar']

def extra = []
def libs = []   // [dir, package]
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.exploded-' + a.version)
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (!out.canonicalPath.startsWith(dir.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
            }
        }
        // filter resources aapt 1 (API 29) can't compile
        def res = new File(dir, 'res')
        if (res.isDirectory()) {
            res.eachFileRecurse { f ->
                if (!f.name.endsWith('.xml')) return
                def text = f.getText('UTF-8')
                def orig = text
                newerAndroidAttrs.each { attr ->
                    // <attr name="android:lStar"/> inside declare-styleable, and android:lStar="..." attributes
                    text = text.replaceAll(/\s*<attr name="android:${attr}"\s*\/>/, '')
                    text = text.replaceAll(/\s+android:${attr}="[^"]*"/, '')
                }
                // aapt2 shorthand <id name="x"/> -> aapt 1 form
                text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                if (text != orig) { f.setText(text, 'UTF-8'); log.info("aapt filter: ${f}") }
            }
        }
        stamp.text = a.id
    }
    def jars = []
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) jars << classes
    def libDir = new File(dir, 'libs')
    if (libDir.isDirectory()) libDir.eachFileMatch(~/.*\.jar/) { jars << it }
    jars.eachWithIndex { j, i ->
        def art = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar',
                i == 0 ? 'aar-classes' : "aar-lib${i}", jarHandler)
        art.file = j
        extra << art
    }
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = (manifest.getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
    boolean hasRes = res.isDirectory() && res.listFiles().length > 0
    boolean hasSymbols = rtxt.exists() && rtxt.length() > 0
    if (hasRes || hasSymbols) libs << [dir: hasRes ? res : null, pkg: pkg]
}
def all = new LinkedHashSet(project.artifacts)
all.addAll(extra)
project.resolvedArtifacts = all
log.info("android-prep: ${extra.size()} jars from ${project.artifacts.count { it.type == 'aar' }} AARs added to class path")

// ---- aapt ----
def appPkg = project.properties['android.app.package']
def gen = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
gen.deleteDir(); gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path,
           '-I', project.properties['aapt.framework'],
           '-S', new File(base, 'src/main/res').path]
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
libs.findAll { it.dir }.each { cmd += ['-S', it.dir.path] }
def extraPkgs = libs*.pkg.unique().findAll { it != appPkg }
cmd += ['--extra-packages', extraPkgs.join(':'), '-J', gen.path, '-F', apk.path]
log.info('aapt: ' + cmd.join(' '))
def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = p.inputStream.text
int rc = p.waitFor()
if (rc != 0) { log.error(out); throw new IllegalStateException("aapt failed (${rc})") }
// the app keeps its hand-written R (ids pinned by res/values/public.xml)
new File(gen, appPkg.replace('.', '/') + '/R.java').delete()

// ---- Robolectric test config (binary resources mode) ----
def cfgDir = new File(project.build.testOutputDirectory, 'com/android/tools')
cfgDir.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_custom_package'] = appPkg
new File(cfgDir, 'test_config.properties').withWriter('UTF-8') { props.store(it, 'generated by tools/android-prep.groovy') }
