// Stand-in for kotlin-reflect's internal class data finder (library internal); no behaviour beyond what its callers need.
package metadata;

public interface ClassDataLookup { ClassDataEntry findClassData(names.QualifiedClassId classId); }
