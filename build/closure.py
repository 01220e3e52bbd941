"""Lists the files of src/main/java that the given files need to compile, through imports, same-package
names, fully qualified names and Kotlin file facades. Used to write build/staged.txt (build/restage.sh).
Run from src/main/java: python3 ../../../build/closure.py FILE...
"""
import os,re,sys,collections
root=os.path.abspath(os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'java'))
# map FQN -> file, package -> set of simple names
files={}
pkgcls=collections.defaultdict(dict)
for d,_,fs in os.walk(root):
    for f in fs:
        if not f.endswith(('.java','.kt')): continue
        p=os.path.join(d,f)
        rel=os.path.relpath(p,root)
        base=f.split('.')[0]
        src=open(p,errors='replace').read()
        m=re.search(r'^\s*package\s+([\w.]+)',src,re.M)
        pkg=m.group(1) if m else ''
        files[rel]=(pkg,base,src)
        # top-level declarations
        names={base}
        if f.endswith('.kt'): names.add(base+'Kt')
        for mm in re.finditer(r'^(?:public |internal |private |abstract |open |final |sealed |data |enum |annotation |inline |value )*(?:class|interface|object|enum class|typealias|fun interface)\s+(\w+)',src,re.M):
            names.add(mm.group(1))
        for mm in re.finditer(r'@file:JvmName\("(\w+)"\)',src):
            names.add(mm.group(1))
        for n in names:
            pkgcls[pkg].setdefault(n,set()).add(rel)
        if f.endswith('.kt'):
            # top-level funs: map as pkg.<fun>
            # (private ones are seen by their own file only)
            for mm in re.finditer(r'^(?:(?:internal|public|inline|suspend|infix|operator)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?*, ]+\.)?(\w+)\s*\(',src,re.M):
                pkgcls[pkg].setdefault(mm.group(1),set()).add(rel)
            for mm in re.finditer(r'^(?:(?:internal|public|const)\s+)*va[lr]\s+(?:<[^>]*>\s*)?(?:[\w.<>?*, ]+\.)?(\w+)',src,re.M):
                pkgcls[pkg].setdefault(mm.group(1),set()).add(rel)
ident=re.compile(r'\b([A-Za-z_]\w*)\b')
def deps(rel):
    pkg,base,src=files[rel]
    out=set()
    body=re.sub(r'//[^\n]*|/\*.*?\*/','',src,flags=re.S)
    words=set(ident.findall(body))
    for w in words:
        for r in pkgcls[pkg].get(w,()):
            out.add(r)
    for m in re.finditer(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?',src,re.M):
        fq=m.group(1); star=m.group(2)
        if star:
            for n,rs in pkgcls.get(fq,{}).items():
                if n in words: out|=rs
            continue
        parts=fq.split('.')
        for i in range(len(parts)-1,0,-1):
            p='.'.join(parts[:i]); n=parts[i]
            if p in pkgcls and n in pkgcls[p]:
                out|=pkgcls[p][n]; break
    for m in re.finditer(r'\b((?:com|androidx|android|me|io|app|aci)(?:\.[a-z_][\w]*)+)\.([A-Za-z]\w*)',body):
        p,n=m.group(1),m.group(2)
        if p in pkgcls and n in pkgcls[p]: out|=pkgcls[p][n]
    out.discard(rel)
    return out
def closure(starts):
    seen=set(); todo=list(starts)
    while todo:
        r=todo.pop()
        if r in seen: continue
        seen.add(r)
        todo.extend(deps(r)-seen)
    return seen
if __name__=='__main__':
    s=closure(sys.argv[1:])
    for r in sorted(s): print(r)
